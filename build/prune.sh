#!/usr/bin/env bash
# Finds what compiles together: compiles every .java and .kt under src/main/java and stubs/
# (Kotlin first, seeing the Java sources, then javac), drops the files that have errors, and
# again, until the rest compiles. The list goes to DIR/compiles.txt, the dropped files with their
# first error to DIR/dropped.txt. Run build/check.sh DIR first (it makes R in DIR).
#   bash build/prune.sh DIR
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
dir=$(readlink -f "$1")
repo=${MAVEN_REPO:-$HOME/.m2/repository}/org/jetbrains
kotlinc="$repo/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$repo/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar:$repo/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$repo/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$repo/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$repo/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar:$repo/annotations/13.0/annotations-13.0.jar"
[ -f "$base/target/classpath.txt" ] || mvn -o -B -q -f "$base/app.xml" dependency:build-classpath -Dmdep.outputFile="$base/target/classpath.txt" -Dmdep.includeScope=test >/dev/null
cp=$(cat "$base/target/classpath.txt")
cd "$base"
find src/main/java stubs \( -name '*.java' -o -name '*.kt' \) | sort > "$dir/compiles.txt"
: > "$dir/dropped.txt"
find "$dir/generated-sources/r" -name '*.java' > "$dir/r-files.txt"
kotlin_dirty=1
for round in $(seq 1 40); do
  grep '\.kt$' "$dir/compiles.txt" > "$dir/kt.txt"; grep '\.java$' "$dir/compiles.txt" > "$dir/java.txt"
  if [ $kotlin_dirty = 1 ] && [ -s "$dir/kt.txt" ]; then
    rm -rf "$dir/prune-kt"; mkdir -p "$dir/prune-kt"
    java -Xmx4g -cp "$kotlinc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect \
      -jvm-target 17 -cp "$cp" -d "$dir/prune-kt" @"$dir/kt.txt" @"$dir/java.txt" @"$dir/r-files.txt" > "$dir/kotlin.log" 2>&1
    bad=$(grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error:' "$dir/kotlin.log" | cut -d: -f1 | sed "s#^$base/##" | sort -u)
    if [ -n "$bad" ]; then
      for f in $bad; do echo "$f	$(grep -m1 "^$f:[0-9]*:[0-9]*: error:" "$dir/kotlin.log" | cut -c1-300)" >> "$dir/dropped.txt"; done
      grep -vxF -f <(echo "$bad") "$dir/compiles.txt" > "$dir/next.txt"; mv "$dir/next.txt" "$dir/compiles.txt"
      echo "round $round: kotlin drops $(echo "$bad" | wc -l)"; continue
    fi
    kotlin_dirty=0
  fi
  rm -rf "$dir/prune-java"; mkdir -p "$dir/prune-java"
  javac -J-Xmx4g -nowarn -Xmaxerrs 100000 -proc:none -encoding UTF-8 -d "$dir/prune-java" -cp "$dir/prune-kt:$cp" \
    @"$dir/java.txt" @"$dir/r-files.txt" > "$dir/javac.log" 2>&1
  bad=$(grep -E '^[^ ]+\.java:[0-9]+: error:' "$dir/javac.log" | cut -d: -f1 | sed "s#^$base/##" | sort -u)
  [ -z "$bad" ] && { echo "round $round: $(wc -l < "$dir/compiles.txt") sources compile"; exit 0; }
  for f in $bad; do echo "$f	$(grep -m1 -A0 "^$f:[0-9]*: error:" "$dir/javac.log" | cut -c1-300)" >> "$dir/dropped.txt"; done
  grep -vxF -f <(echo "$bad") "$dir/compiles.txt" > "$dir/next.txt"; mv "$dir/next.txt" "$dir/compiles.txt"
  # Kotlin runs again only when a dropped Java class is named in a Kotlin file that is left
  for f in $bad; do c=$(basename "$f" .java); grep -qw "$c" $(cat "$dir/kt.txt") 2>/dev/null && kotlin_dirty=1; done
  echo "round $round: javac drops $(echo "$bad" | wc -l)"
done
echo "no fixed point after 40 rounds"; exit 1
