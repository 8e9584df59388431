#!/usr/bin/env bash
# Unpacks the AARs that libs/pom.xml copied to TARGET/aar: their classes go into TARGET/classes
# (so into the libs jar), their res/ is compiled by aapt2 into TARGET/aar-res/NAME.zip, and the
# package of each is listed in TARGET/aar-res/packages.txt for the app's R classes. Libraries
# still built against the old support library are pointed at AndroidX first (jetify-rules.txt).
set -euo pipefail
target=$1
out=$target/aar-res
rm -rf "$target/aar-x" "$out"
mkdir -p "$target/aar-x" "$out" "$target/classes"
unpack() {
  aar=$1; target=$2; out=$3
  name=$(basename "$aar" .aar)
  dir=$target/aar-x/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  case "$name" in refresh-layout-kernel-*)
    java -cp "$target/jarjar/*" org.pantsbuild.jarjar.Main process "$(dirname "$0")/jetify-rules.txt" "$dir/classes.jar" "$dir/jetified.jar"
    mv "$dir/jetified.jar" "$dir/classes.jar";;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' -d "$target/classes" 2>/dev/null | grep -v caution || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --legacy --dir "$dir/res" -o "$out/$name.zip"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 > "$out/$name.pkg"
  fi
}
export -f unpack
# classes are unpacked one AAR at a time (they share META-INF), resources in parallel
for aar in "$target"/aar/*.aar; do unpack "$aar" "$target" "$out"; done
cat "$out"/*.pkg | sort -u > "$out/packages.txt"
echo "unpacked $(ls "$target"/aar/*.aar | wc -l) AARs, $(ls "$out"/*.zip | wc -l) with resources"
