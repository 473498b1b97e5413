#!/usr/bin/env bash
# Run by the pom at generate-sources: the sources to compile (src/main/java minus the README's
# kept-out list), the AARs' classes, R classes and the resource apk from aapt, and lib.so and
# libmmkv.so, the stand-ins of the native string decoder and of MMKV's native library.
# Argument: the JDK's home (for the JNI headers).
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: copy, then drop each path of README.md's section "Kept out of the build".
rm -rf "$T/java" && mkdir -p "$T/java" && cp -r src/main/java/. "$T/java/"
sed -n '/^## Kept out of the build/,/^## [^K]/p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p' \
  | while read -r p; do rm -rf "$T/java/$p"; done

# 2. AARs (copied by maven-dependency-plugin into target/aar/): unpacked; classes and libs on the
#    class path (in target/classes), res/ and package names for aapt.
mkdir -p "$T/classes"
res_args=() pkgs=""
for f in "$T"/aar/*.aar; do
  aar="${f%.aar}/"
  if [ ! -d "$aar" ]; then
    unzip -qo "$f" -d "$aar"
    # aapt 1 takes a format on a framework attribute for a second definition of it, and knows ids
    # only as items: drop the format, write the item
    find "$aar" -path '*/res/values*/*.xml' -exec sed -i -E -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' \
      -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  [ -d "$aar"res ] && res_args+=(-S "$aar"res)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done

# The Baidu CPU content stand-in's data file, beside its class.
mkdir -p "$T/classes/com/baidu/mobads/sdk/api" && cp stubs/com/baidu/mobads/sdk/api/cpu_news.tsv "$T/classes/com/baidu/mobads/sdk/api/"
mkdir -p "$T/classes/com/bytedance/sdk/dp" && cp stubs/com/bytedance/sdk/dp/dp_news.tsv "$T/classes/com/bytedance/sdk/dp/"

mkdir -p "$T/test-classes"
for f in "$T"/aar-test/*.aar; do unzip -qo "$f" classes.jar -d "${f%.aar}" && unzip -qo "${f%.aar}/classes.jar" -d "$T/test-classes"; done

# 3. R for the app, the other R packages that the code imports and every AAR; the resource apk.
R_PACKAGES="com.kwad.sdk:com.app.main:com.datewidget.app:com.baidu.mobads.proxy:app"
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r" "$T/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I "$FRAMEWORK" -A "$T/assets" \
  --extra-packages "$R_PACKAGES$pkgs" -J "$T/generated-sources/r" -F "$T/resources.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dlsj.mfwfyjl
EOF

# 4. The native string decoder's stand-in, as lib.so (System.loadLibrary("") looks for that name),
#    MMKV's, as libmmkv.so, and xlog's two (empty), under the names XlogPrinter loads.
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$1/include" -I"$1/include/linux" stubs/native/string_decoder.c -o "$T/native/lib.so"
gcc -shared -fPIC -O2 -I"$1/include" -I"$1/include/linux" stubs/native/mmkv.c -o "$T/native/libmmkv.so"
gcc -shared -fPIC -O2 stubs/native/xlog.c -o "$T/native/libs112.so"
gcc -shared -fPIC -O2 stubs/native/xlog.c -o "$T/native/libs45.so"
