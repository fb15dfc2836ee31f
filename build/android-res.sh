#!/usr/bin/env bash
# Makes R (for the app and every library package) and the resource apk that Robolectric reads, with
# Debian's aapt2, from the AARs that Maven resolved and src/main/res; puts the AARs' classes.jar on
# the class path. Facts behind it: ../shared/BUILD-NOTES.md.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=() assets=() pkgs=()
i=0
for aar in $(tr ':' ' ' < $t/test-aars.txt); do
  d=$t/aar/$((i++))
  unzip -qo "$aar" -d $d
  out=$t/classes
  grep -qF "$aar" $t/aars.txt || out=$t/test-classes
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $out
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    aapt2 compile --dir $d/res -o $d/res.zip
    res+=(-R $d/res.zip)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)")
  fi
  [ -d $d/assets ] && assets+=(-A $d/assets)
done
aapt2 compile --dir src/main/res -o $t/aar/app-res.zip
aapt2 link -I $fw --manifest src/main/AndroidManifest.xml --auto-add-overlay "${res[@]}" \
  -R $t/aar/app-res.zip -A src/main/assets "${assets[@]}" --java $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o $t/resources.ap_
# aapt2 leaves the zip's UTF-8 flag off; Robolectric then can't find json/提琴课程.json: rewrite the
# entries with the flag on.
python3 - $t/resources.ap_ <<'PY'
import sys, zipfile
with zipfile.ZipFile(sys.argv[1]) as apk:
    entries = [(entry, apk.read(entry)) for entry in apk.infolist()]
with zipfile.ZipFile(sys.argv[1], 'w') as apk:
    for entry, data in entries:
        if not entry.flag_bits & 0x800:
            entry.filename = entry.filename.encode('cp437').decode('utf-8')
        apk.writestr(entry, data)
PY
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=music.learn.ythree
CONF
