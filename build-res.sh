#!/bin/sh
# Unpacks the AndroidX AARs that Maven copied to target/aars: their classes go into target/classes, their
# resources and the app's are compiled by Debian's aapt into R (target/generated-sources/r) and target/resources.ap_.
set -e
cd target
rm -rf aar && mkdir -p aar classes generated-sources/r
res="" pkgs=""
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "../../$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd classes && jar xf "../$j"); fi
    done
    if [ -d "$d/res" ]; then
        # aapt v1 takes ids in values only as <item type="id">
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)/<item type="id" name=\1/g' {} +
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ --extra-packages "${pkgs#:}"
