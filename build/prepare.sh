#!/usr/bin/env bash
# Runs at generate-sources (from pom.xml):
#  1. unpacks each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar go into
#     target/aar-classes, copied afresh into target/classes (on every compile and test class
#     path) at each build; its res/ into target/aar/<name>/res;
#  2. links the app's res with the AARs' res through Debian's aapt against framework-res.apk,
#     writing R.java (target/generated-sources/r) and target/resources.ap_ for Robolectric;
#  3. builds the stand-in native library libskyway.so into target/native;
#  4. copies src/main/java and stubs/ into target/src, less the files build/left-out.txt lists.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p $T/aar-classes $T/aar $T/generated-sources/r $T/src
res_args=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/aar-classes
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/aar-classes
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 does not read some aapt2-only syntax
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name=#<item type="id" name=#g' \
        -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g'
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
        -e '/<macro /d'
      find "$dir/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#="@id/#="@+id/#g'
    fi
  fi
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  elif [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# target/classes starts from the AARs' classes alone at every build, so no class of a source that
# is left out now lingers from an earlier build
rm -rf $T/classes && cp -r $T/aar-classes $T/classes

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra"

# SkyWay's native library is not served: InitActivity's System.loadLibrary("skyway") loads a
# small stand-in built here with gcc (stubs/native/skyway.c) into target/native, which surefire's
# argLine (pom.xml) puts on java.library.path.
mkdir -p $T/native
if [ ! -f $T/native/libskyway.so ] || [ stubs/native/skyway.c -nt $T/native/libskyway.so ]; then
  gcc -shared -fPIC -O2 -o $T/native/libskyway.so stubs/native/skyway.c
fi

# The files listed in build/left-out.txt (paths from the project root) are not copied.
rm -rf $T/src && mkdir -p $T/src
for root in src/main/java stubs; do
  [ -d $root ] || continue
  left_out=$(sed -n "s#^$root/##p" build/left-out.txt)
  (cd $root && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' \
    | grep -vxF -e "${left_out:-/}" | tar -cf - -T -) | tar -xf - -C $T/src
done
exit 0
