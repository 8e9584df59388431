#!/usr/bin/env bash
# A part's private check, beside the others': builds the staged sources, plus the candidates in
# LIST if given, in DIR (never in target/, which the lead's build uses).
#   bash build/check.sh DIR [LIST] [more mvn args, e.g. test -Dtest=MyTest]
# Errors go to DIR.log; the tail is printed.
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
dir=$1; list=${2:-}; shift $(( $# < 2 ? $# : 2 ))
goal=${1:-compile}; [ $# -gt 0 ] && shift
[ -n "$list" ] && list=$(readlink -f "$list")
MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}" mvn -o -B -q -f "$base/app.xml" "$goal" -Dbuild.dir="$dir" -Dstaged.extra="$list" "$@" > "$dir.log" 2>&1
rc=$?
grep -E 'ERROR|error:|e: |FAIL|Tests run' "$dir.log" | grep -v '^\[ERROR\] *$' | head -60
echo "exit $rc (full log: $dir.log)"
exit $rc
