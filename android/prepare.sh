#!/usr/bin/env bash
# Android resource step for the app module: copy the res/ folders of the AARs exploded by
# unpack-aars.sh (dropping folders for API > 29), patch them for aapt v1 (PatchRes.java), compile them
# with the app's res using aapt v1 against the API 29 framework, write R classes for the app and for
# every library package (GenR.java), and write Robolectric's test_config.properties.
# Usage: prepare.sh <project root (holds src/main)> <app build dir> <app package> <dir of exploded AARs>
set -euo pipefail
BASE=$1; T=$2; PKG=$3; EX=$4
HERE=$(cd "$(dirname "$0")" && pwd)
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
RES=$T/aar-res; GEN=$T/generated-sources/r
mkdir -p "$RES" "$GEN" "$T/test-classes/com/android/tools"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

rtxts=(); resargs=(); topatch=()
for d in "$EX"/*/; do
  d=${d%/}; name=$(basename "$d")
  if [ ! -f "$RES/$name.stamp" ] || [ "$d/.stamp" -nt "$RES/$name.stamp" ]; then
    rm -rf "$RES/$name"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      mkdir -p "$RES/$name"
      for rd in "$d"/res/*; do
        v=$(basename "$rd" | grep -oE -- '-v[0-9]+' | tr -d -- '-v' || true)
        if [ -n "$v" ] && [ "$v" -gt 29 ]; then continue; fi
        cp -r "$rd" "$RES/$name/"
      done
      topatch+=("$RES/$name")
    fi
    touch "$RES/$name.stamp"
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -s "$d/R.txt" ]; then rtxts+=("$p=$d/R.txt"); fi
  [ -d "$RES/$name" ] && [ -n "$(ls -A "$RES/$name")" ] && resargs+=(-S "$RES/$name")
done

# app res: aapt v1 has no "navigation" resource type, so graphs are compiled as res/xml and aliased in R
APPRES=$T/app-res; rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"
navs=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for f in "$APPRES"/navigation/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$APPRES/xml/"; done
  rmdir "$APPRES/navigation"
fi
java "$HERE/PatchRes.java" "$APPRES" "${topatch[@]}"
ASSETS=$BASE/src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$T/no-assets; mkdir -p "$ASSETS"; }
rm -rf "$GEN" "$T/aapt-r"; mkdir -p "$GEN" "$T/aapt-r"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$APPRES" "${resargs[@]}" \
  -A "$ASSETS" \
  -I "$FRAMEWORK" \
  -J "$T/aapt-r" --output-text-symbols "$T" \
  -F "$T/resources.ap_"
set +x
# R classes for the app (all symbols, final) and for every library package (its own R.txt symbols, non-final),
# with ids from the final table; R.navigation aliases the graphs compiled as res/xml
java "$HERE/GenR.java" "$T/R.txt" "$GEN" "$PKG" "$(IFS=,; echo "${navs[*]}")" "${rtxts[@]}"
rm -rf "$T/aapt-r"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
