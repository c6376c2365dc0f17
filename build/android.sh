#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts that Maven has no plug-in for:
# puts each AAR's classes on the class paths, links the resources with Debian's aapt2
# against framework-res.apk, writes the R classes and the .ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T && exec 9>$T/android.lock && flock 9   # one run at a time
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aar/main $T/aar/test $T/classes $T/test-classes $T/android/flat $T/generated-sources/r $T/generated-test-resources/com/android/tools

unpack() { # $1 aar, $2 dir, $3 classes dir
  local d=$2/$(basename "$1" .aar)
  if [ ! -d "$d" ] || [ "$1" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$3"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$3"; done
    touch "$d"
  fi
}
for a in $T/aar/main-aar/*.aar; do unpack "$a" $T/aar/main $T/classes; done
for a in $T/aar/test-aar/*.aar; do
  [ -e "$T/aar/main-aar/$(basename "$a")" ] || unpack "$a" $T/aar/test $T/test-classes
done
# jiaozivideoplayer 7.1.0 names the support library in one class; point it at AndroidX
python3 build/jetify.py $T/classes/cn/jzvd/JZUtils.class

# resources: the libraries' first, the app's last (aapt2 -R: the last one wins)
R=(); EXTRA=()
for d in $T/aar/main/*/; do
  n=$(basename "$d")
  EXTRA+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z=$T/android/flat/$n.zip
    [ -f "$z" ] && [ "$z" -nt "$d" ] || aapt2 compile --dir "$d/res" -o "$z"
    R+=(-R "$z")
  fi
done
rm -f $T/android/flat/app.zip
aapt2 compile --dir src/main/res -o $T/android/flat/app.zip
EXTRA+=(com.brivetra.module_utils)
rm -rf $T/android/r
aapt2 link --auto-add-overlay --no-version-vectors -I "$FW" --manifest src/main/AndroidManifest.xml \
  -A src/main/assets --java $T/android/r --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" \
  -o $T/android/resources.ap_ "${R[@]}" -R $T/android/flat/app.zip
rm -rf $T/generated-sources/r && mv $T/android/r $T/generated-sources/r

cat > $T/generated-test-resources/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=com.brivetra.dating
P
