# Unpacks the AARs' classes onto the class path and makes R with Debian's aapt.
set -e
cd target
mkdir -p gen
S="-S ../src/main/res"; P=
for a in aar/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $S -I /usr/share/android-framework-res/framework-res.apk -F res.apk -J gen --extra-packages ${P#:}
