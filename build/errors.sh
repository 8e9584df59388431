#!/usr/bin/env bash
# Lists javac's errors in the Java files under the given folders, compiling them against all of
# src/main/java and stubs/ (as a source path) and DIR's R classes and staged classes: run
# build/check.sh DIR first. Output: DIR-errors.log, and a count per file.
#   bash build/errors.sh DIR FOLDER...
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
dir=$(readlink -f "$1"); shift
[ -f "$base/target/classpath.txt" ] || mvn -o -B -q -f "$base/app.xml" dependency:build-classpath -Dmdep.outputFile="$base/target/classpath.txt" -Dmdep.includeScope=test >/dev/null
find "$@" -name '*.java' > "$dir-files.txt"
rm -rf "$dir-out"; mkdir -p "$dir-out"
javac -J-Xmx3g -nowarn -Xmaxerrs 100000 -proc:none -encoding UTF-8 -d "$dir-out" \
  -cp "$dir/classes:$(cat "$base/target/classpath.txt")" \
  -sourcepath "$base/src/main/java:$base/stubs:$dir/generated-sources/r" @"$dir-files.txt" > "$dir-errors.log" 2>&1
grep -c 'error:' "$dir-errors.log"
grep 'error:' "$dir-errors.log" | cut -d: -f1 | sort | uniq -c | sort -rn | head -30
