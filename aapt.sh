#!/bin/sh
# Packages src/main/res into target/resources.ap_ with the ids of R.java, and unpacks the classes
# of the androidx.test:monitor AAR for the tests. Args: Maven repository, android-all version.
set -e
p=target/public/values
mkdir -p $p
awk 'BEGIN { print "<resources>" } END { print "</resources>" }
    /class [a-z]+ \{/ { t = $5 }
    / = 0x/ { n = $4; if (t == "style") gsub("_", ".", n); sub(";", "", $6)
        print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\"/>" }' \
    src/main/java/app/emergent/orderprocessinghub14f9c13c/R.java > $p/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/public \
    -I "$1/org/robolectric/android-all/$2/android-all-$2.jar" -F target/resources.ap_
unzip -qo "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar -d target/monitor
