#!/usr/bin/env bash
# Staged compile: links every source that build/staged/*.txt names (a file, or a folder for all
# the .java and .kt below it; paths from the checkout's top) into TARGET/staged-src, the one source
# root of the default build. A further list may be given (a part's candidates, by build/check.sh).
set -euo pipefail
base=$1; out=$2/staged-src; extra=${3:-}
rm -rf "$out"; mkdir -p "$out"
lists=("$base"/build/staged/*.txt)
[ -n "$extra" ] && [ -f "$extra" ] && lists+=("$extra")
{ grep -hv '^\s*\(#\|$\)' "${lists[@]}" || true; } | while read -r path; do
  src=$base/$path
  if [ -d "$src" ]; then find "$src" -name '*.java' -o -name '*.kt'; elif [ -f "$src" ]; then echo "$src"; fi
done | sort -u | while read -r f; do
  rel=${f#"$base"/}
  rel=${rel#src/main/java/}; rel=${rel#stubs/}
  mkdir -p "$out/$(dirname "$rel")"
  ln -sf "$f" "$out/$rel"
done
echo "staged $(find "$out" -type l | wc -l) sources"
