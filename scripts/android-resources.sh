#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path, compiles the app's and the libraries' resources with
# Debian's aapt, writes R.java for the app and for each library package, and the Robolectric
# test config. Usage: android-resources.sh <project dir>
set -euo pipefail
base=$1
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/aar-res" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools" "$t/r-txt"
res_args=(-S "$base/src/main/res")
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar-x/$name
  unzip -q -o "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    cp -r "$x/res" "$t/aar-res/$name"
    res_args+=(-S "$t/aar-res/$name")
  fi
done
# aapt1 and the API 29 framework of Debian: rewrite what they cannot read.
find "$t/aar-res" -name '*.xml' -print0 | xargs -0 sed -i -E \
  -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
  -e '/android:lStar/d' -e 's# app:lStar="[^"]*"##g'
# ids referenced as @id/x, declared once more in case aapt meets the use before the declaration
mkdir -p "$t/aar-res/zz-ids/values"
{
  echo '<resources>'
  grep -rhoE '@id/[A-Za-z0-9_]+' "$t/aar-res" | sort -u | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'
} > "$t/aar-res/zz-ids/values/ids.xml"
res_args+=(-S "$t/aar-res/zz-ids")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${res_args[@]}" -J "$t/generated-sources/r" -F "$t/resources.ap_" --output-text-symbols "$t/r-txt"
# One R class per library package, holding the names of its R.txt with the app's values.
for x in "$t"/aar-x/*; do
  [ -s "$x/R.txt" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$x/AndroidManifest.xml" | head -1 | sed -E 's/package="([^"]+)"/\1/')
  [ -n "$pkg" ] && [ "$pkg" != cn.obranix.ntfs ] || continue
  dir=$t/generated-sources/r/${pkg//.//}
  [ -f "$dir/R.java" ] && continue
  mkdir -p "$dir"
  awk -v pkg="$pkg" 'NR == FNR { k = $2 " " $3; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next }
    { k = $2 " " $3; if (!(k in v)) next; t[$2] = t[$2] "    public static " ($1 == "int[]" ? "int[] " : "int ") $3 " = " ($1 == "int[]" ? "new int[]" : "") v[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (x in t) print "  public static final class " x " {\n" t[x] "  }"; print "}" }' \
    "$t/r-txt/R.txt" "$x/R.txt" > "$dir/R.java"
done
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=cn.obranix.ntfs
PROPS
