#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links every resource with Debian's aapt2.
# Called by the pom at generate-sources with the build folder ("target"); see README.md.
# The numbers of the app's resources come from R.java (--stable-ids), so the code's literal ids hold.
set -euo pipefail
T=$(cd "$1" && pwd)
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/res-flat" "$T/res-src"
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
overlays=() packages=()
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done
for d in "$T"/aar/*/; do
  name=$(basename "$d")
  dest="$T/classes"; [[ $name == monitor-* || $name == espresso-* ]] && dest="$T/test-classes"  # Robolectric's
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$dest" -x 'META-INF/*' 2> >(grep -v 'caution: excluded' >&2); fi
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    # res/*-v30 ... *-v39 name framework resources that the API 29 framework-res lacks
    src="$T/res-src/$name"; rm -rf "$src"; mkdir -p "$src"
    for r in "$d"res/*; do [[ $(basename "$r") =~ -v3[0-9]$ ]] || cp -r "$r" "$src/"; done
    if [ ! -f "$T/res-flat/$name.zip" ]; then aapt2 compile --dir "$src" -o "$T/res-flat/$name.zip"; fi
    overlays+=(-R "$T/res-flat/$name.zip")
  fi
done
aapt2 compile --dir "$ROOT/src/main/res" -o "$T/res-flat/app.zip"

# R.java and androidx/fragment/R$id.java hold the numbers the code uses
awk -v pkg=com.branevo.extrefastvpn '
  /public static final class [a-z]+ \{/ { type = $5 }
  /public final class R\$id/ { type = "id" }
  /public static final int [A-Za-z0-9_]+ = [0-9]+;/ {
    if (type == "styleable") next
    name = $5; if (type == "style" && name ~ /^[A-Z]/) gsub(/_/, ".", name)
    printf "%s:%s/%s = 0x%08x\n", pkg, type, name, $7 + 0 }' \
  "$ROOT/src/main/java/com/branevo/extrefastvpn/R.java" "$ROOT/src/main/java/androidx/fragment/R\$id.java" \
  > "$T/stable-ids.txt"

extra=$(printf '%s\n' "${packages[@]}" | grep -v -x -e androidx.fragment -e com.branevo.extrefastvpn | sort -u | paste -sd:)
# -A: the assets go into the apk, where Robolectric's AssetManager reads them
aapt2 link -o "$T/resources.apk" -I "$FW" --manifest "$ROOT/src/main/AndroidManifest.xml" -A "$ROOT/src/main/assets" \
  --auto-add-overlay "${overlays[@]}" -R "$T/res-flat/app.zip" --stable-ids "$T/stable-ids.txt" \
  --java "$T/generated-sources/r" --extra-packages "$extra"
# the app's own R is src/main/java/com/branevo/extrefastvpn/R.java
rm -f "$T/generated-sources/r/com/branevo/extrefastvpn/R.java"

assets="$ROOT/src/main/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.branevo.extrefastvpn
$( [ -d "$assets" ] && echo "android_merged_assets=$assets" )
PROPS
