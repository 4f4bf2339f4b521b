#!/usr/bin/env python3
"""Robolectric's manifest (test_config.properties android_merged_manifest), run by Maven in process-classes.

src/main/AndroidManifest.xml names the app's Application class (com.talberia.user.App). A build of some
modules only (the app module's folder not compiled) has no such class, and Robolectric refuses a manifest
whose application class is missing: such a build gets a copy without android:name on <application>
(Robolectric then runs a plain Application), any other build the manifest itself.

usage: app_manifest.py <classes dir> <build dir>
"""
import os, re, sys

CLASSES, T = sys.argv[1], sys.argv[2]
MANIFEST = os.path.abspath('src/main/AndroidManifest.xml')
CFG = f'{T}/test-classes/com/android/tools/test_config.properties'

src = open(MANIFEST, encoding='utf-8').read()
path = MANIFEST
m = re.search(r'(<application\b[^>]*?)\s+android:name="([^"]+)"', src, re.S)
if m and not os.path.isfile(os.path.join(CLASSES, *m.group(2).split('.')) + '.class'):
    path = os.path.abspath(f'{T}/robolectric/AndroidManifest.xml')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(src[:m.start()] + m.group(1) + src[m.end():])
if os.path.isfile(CFG):
    lines = [l for l in open(CFG, encoding='utf-8').read().splitlines() if not l.startswith('android_merged_manifest=')]
    with open(CFG, 'w', encoding='utf-8') as f:
        f.write('\n'.join([f'android_merged_manifest={path}'] + lines) + '\n')
