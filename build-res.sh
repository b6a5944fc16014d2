# Unpacks the androidx aars and makes R and the resource apk with aapt (run by Maven before compiling).
set -e
T=target
mkdir -p $T/classes $T/generated-sources/aapt
S=""
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $a) 'classes.jar' 'res/*' 2>/dev/null || true)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar)
  [ -d $d/res ] && S="$S -S $d/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/aapt -F $T/resources.ap_ \
  --extra-packages androidx.fragment:androidx.core:androidx.activity:androidx.lifecycle:androidx.savedstate:androidx.customview:androidx.viewpager:androidx.loader:com.m3839.sdk.single
mkdir -p $T/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.mirilia.game\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" "$PWD/src/main/assets" > $T/classes/com/android/tools/test_config.properties
