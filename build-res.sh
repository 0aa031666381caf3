#!/usr/bin/env bash
# Unpacks the aar dependencies that Maven copied to target/aar, puts their classes into target/classes
# (so javac and Robolectric see them), makes R for the app and for each library with resources, and
# writes the resource apk and the test_config.properties that Robolectric reads.
# R_PACKAGES: every package that the code reads R from (the first is the main one).
set -euo pipefail
cd "$(dirname "$0")"
R_PACKAGES=(app app.ids app.share app.wallpaper.fx.res common.res)
t=target; res=(-S src/main/res); pkgs=("${R_PACKAGES[@]:1}")
rm -rf $t/aar/x && mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for a in $t/aar/*.aar; do
  d=$t/aar/x/$(basename "$a" .aar); mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$a")
  [ -f "$d/classes.jar" ] && (cd $t/classes && jar xf "$OLDPWD/$d/classes.jar")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $t/classes/META-INF
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --custom-package "${R_PACKAGES[0]}" --extra-packages "$extra" \
  -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "${R_PACKAGES[0]}" \
  > $t/test-classes/com/android/tools/test_config.properties
