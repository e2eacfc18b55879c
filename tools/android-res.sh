#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aars, puts their classes on the class path (target/classes), compiles their resources
# and the app's with Debian's aapt2 against framework-res.apk, links them into
# target/resources.ap_ with an R class per package, compiles the R classes, and writes the
# properties through which Robolectric finds the manifest and the resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/res $T/classes $T/test-classes/com/android/tools $T/gen

packages=()
links=()
unpack() {  # $1 = aar, $2 = class output directory
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  fi
}
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  case $name in monitor-*) unpack "$aar" $T/test-classes; continue;; esac
  unpack "$aar" $T/classes
  dir=$T/aar/$name
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ]; then
    zip=$T/res/$name.zip
    if [ ! -f "$zip" ]; then
      # API 29's framework lacks what -v30 and later folders and android:lStar name.
      rm -rf "$dir/res-29" && cp -r "$dir/res" "$dir/res-29"
      find "$dir/res-29" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
      grep -rl 'android:lStar' "$dir/res-29" | xargs -r sed -i '/<attr name="android:lStar"/d' || true
      aapt2 compile --dir "$dir/res-29" -o "$zip"
    fi
    links+=(-R "$zip")
  fi
done

aapt2 compile --dir src/main/res -o $T/res/app.zip
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.valnoren.tvonline | paste -sd: -)
rm -rf $T/gen/r && mkdir -p $T/gen/r
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml -o $T/resources.ap_ \
  --java $T/gen/r --extra-packages "$extra" --auto-add-overlay "${links[@]}" -R $T/res/app.zip

# androidx.core reads ColorStateListItem_android_lStar: give the styleable its framework id
# (android.R.attr.lStar, 0x01010647) back at index 2 and shift the indices after it.
for r in $(grep -rl 'int\[\] ColorStateListItem=' $T/gen/r); do
  python3 - "$r" <<'EOF'
import re, sys
p = sys.argv[1]; s = open(p).read()
m = re.search(r'int\[\] ColorStateListItem=\{\s*([^}]*)\}', s)
ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
if '0x01010647' not in ids:
    ids.insert(2, '0x01010647')
    s = s[:m.start(1)] + ', '.join(ids) + s[m.end(1):]
    s = re.sub(r'(int ColorStateListItem_(alpha|lStar)=)(\d+)', lambda k: k.group(1) + str(int(k.group(3)) + 1), s)
    if 'ColorStateListItem_android_lStar' not in s:
        s = s.replace('public static final int ColorStateListItem_android_color=',
                      'public static final int ColorStateListItem_android_lStar=2;\n      public static final int ColorStateListItem_android_color=')
    open(p, 'w').write(s)
EOF
done
javac -nowarn -d $T/classes $(find $T/gen/r -name '*.java')

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.valnoren.tvonline
EOF
