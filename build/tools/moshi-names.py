#!/usr/bin/env python3
"""Point Moshi under scrambled names at com.squareup.moshi.

Mapping table: scrambled import -> real class (Kotlin: alias import when the simple name differs).
Run from the worktree root: python3 build/tools/moshi-names.py
"""
import os, re, sys

SRC = "src/main/java"
M = "com.squareup.moshi"
READABLE = ["JsonClass", "Json", "JsonAdapter", "JsonReader", "JsonWriter", "Moshi", "Types",
            "JsonDataException", "JsonQualifier", "FromJson", "ToJson"]
TABLE = {}
for pkg in ("moshi", "sf", "Nf"):
    for n in READABLE:
        TABLE[f"{pkg}.{n}"] = f"{M}.{n}"
    TABLE[f"{pkg}.JsonReader.Options"] = f"{M}.JsonReader.Options"
for pkg in ("moshiinternal", "moshiutil", "tf", "Of", "internal"):
    TABLE[f"{pkg}.Util"] = f"{M}.internal.Util"
    for m in ("unexpectedNull", "missingProperty"):
        TABLE[f"{pkg}.Util.{m}"] = f"{M}.internal.Util.{m}"
# R8 names of Moshi's classes, read from how the files use them (only in files that use Moshi).
SCRAMBLED = {
    "Nf.F_2": f"{M}.Moshi",
    "Nf.C_2": f"{M}.Moshi.Builder",
    "Nf.K_2": f"{M}.Types",
    "Nf.k_2": f"{M}.JsonAdapter",
    "Nf.o_2": f"{M}.JsonReader.Options",
    "Nf.q_2": f"{M}.JsonReader",
    "Nf.w_2": f"{M}.JsonWriter",
    "Nf.h_2": f"{M}.Json",
    "Nf.l_2": f"{M}.JsonClass",
    "Of.f_2": f"{M}.internal.Util",
}
# Nf.C_2 / tf.* are other classes in files that do not use Moshi (crashlytics, rich text).
MOSHI_USER = re.compile(r"^import (Nf\.(F_2|k_2|h_2|l_2)|Of\.f_2)$", re.M)
IMPORT = re.compile(r"^import ([A-Za-z_][\w.]*)([ \t]+as[ \t]+\w+)?[ \t]*;?[ \t]*$", re.M)

def fix(path):
    text = open(path, encoding="utf-8").read()
    moshi_user = bool(MOSHI_USER.search(text))
    def rep(m):
        name, alias = m.group(1), m.group(2)
        real = TABLE.get(name)
        if real is None and moshi_user:
            real = SCRAMBLED.get(name)
        if real is None:
            return m.group(0)
        simple = name.rsplit(".", 1)[1]
        if alias:
            return f"import {real}{alias}"
        if real.rsplit(".", 1)[1] == simple:
            return f"import {real}"
        return f"import {real} as {simple}"
    new = IMPORT.sub(rep, text)
    # fully qualified uses on code lines
    if moshi_user or "Nf.Json" in new:
        new = re.sub(r"(?<![\w.])Nf\.Json\b", f"{M}.Json", new)
    if moshi_user:
        new = re.sub(r"(?<![\w.])Nf\.k_2\b", "k_2" if re.search(r"^import .* as k_2$", new, re.M) else f"{M}.JsonAdapter", new)
        new = re.sub(r"(?<![\w.])Of\.f_2\b", f"{M}.internal.Util", new)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
        return True
    return False

n = 0
for root, _, files in os.walk(SRC):
    for f in files:
        if f.endswith(".kt") and fix(os.path.join(root, f)):
            n += 1
print(n, "files changed")

# Members under R8 names, per obfuscation scheme, in the files that call them (receiver names as
# the generated adapters spell them). Scheme A: data.* adapters; scheme B: base.* adapters.
MEMBERS_A = [  # detected by reader.P(
    (r"\breader\.b\(\)", "reader.beginObject()"), (r"\breader\.g\(\)", "reader.hasNext()"),
    (r"\breader\.P\(", "reader.selectName("), (r"\breader\.Q\(\)", "reader.skipName()"),
    (r"\breader\.X\(\)", "reader.skipValue()"), (r"\breader\.e\(\)", "reader.endObject()"),
    (r"\bwriter\.b\(\)", "writer.beginObject()"), (r"\bwriter\.k\(", "writer.name("),
    (r"\bwriter\.f\(\)", "writer.endObject()"),
    (r"\bUtil\.m\(", "Util.unexpectedNull("), (r"\bUtil\.g\(", "Util.missingProperty("),
    (r"\bUtil\.c\b", "Util.DEFAULT_CONSTRUCTOR_MARKER"),
    (r"\bTypes\.e\(", "Types.newParameterizedType("), (r"\bOptions\.a\(", "Options.of("),
    (r"\bmoshi\.d\(", "moshi.adapter("),
]
MEMBERS_B = [  # detected by reader.R(
    (r"\breader\.d\(\)", "reader.beginObject()"), (r"\breader\.r\(\)", "reader.hasNext()"),
    (r"\breader\.R\(", "reader.selectName("), (r"\breader\.T\(\)", "reader.skipName()"),
    (r"\breader\.U\(\)", "reader.skipValue()"), (r"\breader\.g\(\)", "reader.endObject()"),
    (r"\bwriter\.d\(\)", "writer.beginObject()"), (r"\bwriter\.A\(", "writer.name("),
    (r"\bwriter\.q\(\)", "writer.endObject()"),
    (r"\bUtil\.l\(", "Util.unexpectedNull("), (r"\bf_2\.c\b", "f_2.DEFAULT_CONSTRUCTOR_MARKER"),
    (r"\bK_2\.f\(", "K_2.newParameterizedType("), (r"\bo_2\.a\(", "o_2.of("),
    (r"\bmoshi\.b\(", "moshi.adapter("),
]
MEMBERS_DB = [  # the Room converters' moshi (app/database)
    (r"\bK_2\.f\(", "K_2.newParameterizedType("), (r"\.b(<[^>]*>>?)?\((\w+), com\.squareup\.moshi\.internal\.Util\.a, null\)", r".adapter\1(\2, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)"),
    (r"\bmoshi\.a\(", "moshi.adapter("),
]

def members(path):
    text = open(path, encoding="utf-8").read()
    if "reader.P(" in text:
        table = MEMBERS_A
    elif "reader.R(" in text:
        table = MEMBERS_B
    elif "import com.squareup.moshi.Types as K_2" in text and "internal.Util.a" in text:
        table = MEMBERS_DB
    else:
        return False
    new = text
    for pat, rep in table:
        new = re.sub(pat, rep, new)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
        return True
    return False

n = 0
for root, _, files in os.walk(SRC):
    for f in files:
        if f.endswith(".kt") and members(os.path.join(root, f)):
            n += 1
print(n, "files with R8 member names renamed")
