#!/bin/sh
# R classes and the resource table (resources.ap_) of the app and of the AARs it uses, made by
# Debian's aapt (the old one): each AAR's res/ goes in as an overlay and its package gets an R.
# That aapt doesn't know <id name=.../> (written <item type="id" .../> here), the -v31+ folders
# or android:lStar, which its framework-res lacks. Layouts of -v31/-v33 (only API 21 attributes in
# them, but names the library's classes refer to) go in as -v29/-v30, keeping their order.
# $1 the unpacked AARs, $2 the R sources' folder, $3 manifest, $4 app res, $5 framework-res, $6 .ap_
set -e
aar="$1"; args=""; pkgs=""
for d in "$aar"/*/; do
  if [ -d "$d/res" ]; then
    rm -rf "$d/res1"; cp -r "$d/res" "$d/res1"
    find "$d/res1" -name '*.xml' -path '*/values*' -exec sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"/d' {} +
    for v in 31:29 33:30; do [ -d "$d/res1/layout-v${v%:*}" ] && mv "$d/res1/layout-v${v%:*}" "$d/res1/layout-v${v#*:}"; done
    find "$d/res1" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
    args="$args -S $d/res1"
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
exec aapt package -f -m --auto-add-overlay -J "$2" -M "$3" -S "$4" $args -I "$5" -F "$6" --extra-packages "${pkgs#:}"
