#!/usr/bin/env bash
# Packages one app's resources with aapt (called by the build, see pom.xml):
# R.java for every app and library package into <build>/generated-sources/r, the resource APK,
# and the Robolectric test_config.properties that points at them.
set -euo pipefail
build=$1 app=$2
args=() pkgs=(com.miredor.smpwb com.miredor.smkputrapena com.miredor.sman17bekasi)
for d in "$build"/aars/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "com.miredor.$app" | sort -u | paste -sd:)
mkdir -p "$build/generated-sources/r" "$build/$app" "$build/robo/$app/com/android/tools"
aapt package -f -m --auto-add-overlay -M "src/$app/AndroidManifest.xml" -S "src/$app/res" -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$build/generated-sources/r" \
  -F "$build/$app/resources.ap_" --extra-packages "$extra"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.miredor.%s\n' \
  "$PWD/src/$app/AndroidManifest.xml" "$build/$app/resources.ap_" "$app" \
  > "$build/robo/$app/com/android/tools/test_config.properties"
