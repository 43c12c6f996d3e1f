#!/usr/bin/env bash
# Builds the native-security stand-in into <dir>/libnative-security.so (given to the JVMs with
# -Djava.library.path), and makes the test JVM's temp folder beside it.
set -euo pipefail
OUT=$1
mkdir -p "$OUT" "$(dirname "$OUT")/tmp"
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" \
  -o "$OUT/libnative-security.so" "$(dirname "$0")/native_security.c"
