#!/bin/bash
# Compiles src/main/res and the npm packages' assets into target/resources.ap_ under R.java's ids.
set -e
mkdir -p target; cd target; rm -rf gen; mkdir -p gen/values gen/raw gen/drawable
unzip -oq "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar -d monitor
awk 'BEGIN{print "<resources>"} / class /{t=$5} /0x7f/{n=$4; if(t=="style")gsub("_",".",n)
  print "<public type=\""t"\" name=\""n"\" id=\""substr($6,1,10)"\"/>"} END{print "</resources>"}' \
  ../src/main/java/com/wellenex/valente/R.java > gen/values/public.xml
get() { # package, resource type, files in it; each named as React Native's bundler names it
  tar xzf "$(npm pack -s "$1")"; p=${1%@*} t=$2; shift 2
  for f in "$@"; do for f in package/$f; do
    n=node_modules/$p/${f#package/}; n=$(echo "${n%.*}" | tr A-Z/ a-z_ | tr -cd a-z0-9_)
    cp "$f" gen/$t/$n.${f##*.}
  done; done; rm -r package
}
get @expo/vector-icons@14.1.0 raw 'build/vendor/react-native-vector-icons/Fonts/*.ttf'
get expo-router@4.0.22 drawable assets/{error,file,forward,pkg}.png
get @react-navigation/elements@2.9.47 drawable src/assets/back-icon{,-mask}.png
aapt package -f -M ../src/main/AndroidManifest.xml -S ../src/main/res -S gen --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
