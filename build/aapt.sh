#!/usr/bin/env bash
# Makes the app's R classes and resource package with aapt2: compiles src/main/res, links it over
# the AARs' compiled resources (libs/target/aar-res) with final ids, and writes R.java for the app,
# com.zalvara.common, com.chad.library and every AAR package. Also writes the properties that
# tell Robolectric where the manifest and the linked resources are.
set -euo pipefail
base=$1; target=$2
aarres=$base/libs/target/aar-res
android_jar=$3
gen=$target/generated-sources/r
rm -rf "$gen" "$target/res-compiled.zip"
mkdir -p "$gen" "$target/test-classes/com/android/tools"
aapt2 compile --dir "$base/src/main/res" -o "$target/res-compiled.zip"
packages=$( (cat "$aarres/packages.txt"; echo com.zalvara.common; echo com.chad.library) | grep -vx com.zalvara.tgj | sort -u | paste -sd: )
libs=()
for z in "$aarres"/*.zip; do libs+=(-R "$z"); done
aapt2 link --auto-add-overlay --no-version-vectors -I "$android_jar" \
  --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$gen" --extra-packages "$packages" \
  "${libs[@]}" -R "$target/res-compiled.zip" \
  -A "$base/src/main/assets" \
  -o "$target/app-resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app-resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.zalvara.tgj
PROPS
