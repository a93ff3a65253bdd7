#!/bin/sh
# Builds the nativecore stand-in (nativecore.c, see its header) into OUT_DIR/libnativecore.so
# with the machine's gcc; put OUT_DIR on java.library.path for the start command and the tests.
# Use: stubs/native/build.sh [OUT_DIR]   (default: target/native)
set -e
here=$(cd "$(dirname "$0")" && pwd)
out=${1:-target/native}
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$out/libnativecore.so" "$here/nativecore.c"
