#!/usr/bin/env python3
"""Shared names (#3): point Moshi under scrambled names at com.squareup.moshi.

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
