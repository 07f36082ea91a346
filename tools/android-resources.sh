#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) and compiles the app's and their resources with aapt:
# classes go to target/classes, R to target/generated-sources/r, the resource table and src/main/assets to
# target/app.ap_.
# $1: the build's classpath (for tools/Jetify.java, which maps the support-library names of the
# libraries that predate AndroidX to AndroidX).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/aar-res && mkdir -p $T/aar $T/aar-res $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=() pkgs=()
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$T/aar/$n"
  [ -f "$T/aar/$n/classes.jar" ] && unzip -qo "$T/aar/$n/classes.jar" -d $T/classes
  if [ -d "$T/aar/$n/res" ] && [ -n "$(ls -A "$T/aar/$n/res")" ]; then
    cp -r "$T/aar/$n/res" "$T/aar-res/$n"
    { grep -rl '<id name=' "$T/aar-res/$n" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    { grep -rl 'android.support.v7.widget' "$T/aar-res/$n" || true; } | xargs -r sed -i -E \
      -e 's#android\.support\.v7\.widget\.RecyclerView#androidx.recyclerview.widget.RecyclerView#g' \
      -e 's#android\.support\.v7\.widget\.#androidx.appcompat.widget.#g'
    res+=(-S "$T/aar-res/$n")
    pkgs+=("$(grep -o 'package="[^"]*"' "$T/aar/$n/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
java -cp "$1" tools/Jetify.java $T/classes/com/afollestad $T/classes/me/zhanghai
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/app.ap_ \
  --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=hu.mentok.eletmento
PROPS
