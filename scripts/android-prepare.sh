#!/usr/bin/env bash
# Prepares the Android parts Maven can't: the AARs' classes on the class path, R from Debian's aapt
# (the app's resources and the libraries'), and target/staged, the sources of the build.
set -euo pipefail
app_package=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-libs

unpack() { # AAR file, folder, classes folder
  [ -d "$2" ] && return
  mkdir -p "$2" && unzip -q -o "$1" -d "$2"
  for jar in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class' -d "$3" >/dev/null
  done
  true
}
for aar in $t/aars/*.aar; do unpack "$aar" "$t/aar/$(basename "$aar" .aar)" $t/classes; done
for aar in $t/test-aars/*.aar; do unpack "$aar" "$t/aar/$(basename "$aar" .aar)" $t/test-libs; done

# Library resources aapt v1 rejects, rewritten in a copy.
res_dirs=()
for dir in $(printf '%s\n' $t/aar/material-* $t/aar/appcompat-[0-9]* $t/aar/* | awk '!seen[$0]++'); do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  fixed=$t/aar-res/$(basename "$dir")
  if [ ! -d "$fixed" ]; then
    mkdir -p "$fixed" && cp -r "$dir/res/." "$fixed/"
    find "$fixed" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$fixed" -path '*/values*/*.xml' -exec perl -pi -e 's#<attr format="[^"]*" (name="android:)#<attr $1#g; s#(<attr name="android:[^"]+") format="[^"]*"#$1#g' {} +
    find "$fixed" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
  res_dirs+=(-S "$fixed")
done

# The sources of the build: the app's and the library stand-ins of stubs/main.
rm -rf $t/staged && mkdir -p $t/staged
cp -r src/main/java/. $t/staged/
[ -d stubs/main/java ] && cp -r stubs/main/java/. $t/staged/

app_res=(); [ -d src/main/res ] && app_res=(-S src/main/res)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${app_res[@]}" "${res_dirs[@]}" "${assets[@]}" \
  -J $t/staged -F $t/resources.ap_
r_java=$t/staged/${app_package//.//}/R.java
sed -i 's/public static final class/public static class/' "$r_java"

# Each library package gets an R whose nested classes extend the app's.
types=$(grep -oP 'public static class \K\w+' "$r_java")
for dir in $t/aar/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -oP 'package="\K[^"]+' "$dir/AndroidManifest.xml")
  [ "$pkg" = "$app_package" ] && continue
  out=$t/staged/${pkg//.//}; mkdir -p "$out"
  { echo "package $pkg;"; echo "public final class R {"
    for type in $types; do echo "  public static class $type extends $app_package.R.$type {}"; done
    echo "}"; } > "$out/R.java"
done
