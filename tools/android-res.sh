#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes into the class output, compiles
# src/main/res with every AAR's resources through Debian's aapt, writes R for the app and for each package whose R
# the code or an AAR reads, and tells Robolectric where the built resources are (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/res" "$T/test-classes/com/android/tools"
res=() pkgs=()
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d "$T/aar/$n" ] || unzip -qo "$f" -d "$T/aar/$n"
done
python3 tools/fix-aar-res.py "$T/aar"
for d in "$T"/aar/*/; do
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
    unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
for f in "$T"/test-aar-files/*.aar; do
  [ -f "$f" ] && unzip -p "$f" classes.jar > "$T/test-aar.jar" && unzip -qo "$T/test-aar.jar" -d "$T/test-classes" -x 'META-INF/*'
done
# packages of the first commit that import an R of their own
pkgs+=(com.zenvonex.libcommon com.zenvonex.my com.zenvonex.workbench com.zenvonex.login com.zenvonex.news
       com.zenvonex.cloudfile com.zenvonex.selririo com.zenvonex.schedule workbench news res resources selririo
       cloudfile app.resources)
# R of the id holders app/resource/ids, app/loading, cardview/resources, compat/resources (helper misc)
pkgs+=(app.resource.ids app.loading cardview.resources compat.resources)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" $( [ -d src/main/assets ] && echo "-A src/main/assets" ) -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/res/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/res/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zenvonex.staff
PROPS
