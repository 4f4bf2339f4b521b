#!/usr/bin/env python3
"""Android build steps Maven cannot do by itself. Run from the project root, after
maven-dependency-plugin:copy-dependencies (includeTypes=aar) filled target/aar-files/.

1. expands each AAR into target/aars/<artifact>-<version>/
2. expands each AAR's classes.jar and libs/*.jar into target/classes (so javac, kotlinc
   and surefire see them; META-INF/*.kotlin_module files are kept)
3. copies each AAR's res/ to target/aar-res/<name>/, patching what aapt v1 with the API 29
   framework cannot compile (see patch_res)
4. runs aapt v1: R.java for the app package, every AAR package and extra own packages, plus
   the binary resource apk target/resources.ap_
5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else '/usr/share/android-framework-res/framework-res.apk'
EXTRA_OWN = [p for p in (sys.argv[2] if len(sys.argv) > 2 else 'com.dorriza.base:com.dorriza.app').split(':') if p]
APP_ID = sys.argv[3] if len(sys.argv) > 3 else 'com.talberia.user.dev'
T = sys.argv[4] if len(sys.argv) > 4 else 'target'
APP_MODULE = (sys.argv[5] if len(sys.argv) > 5 else 'true') == 'true'  # is the app module (its App class) compiled?
AAR_FILES, AARS, FIXED = f'{T}/aar-files', f'{T}/aars', f'{T}/aar-res'
CLASSES, OUT_R, APK = f'{T}/classes', f'{T}/generated-sources/r', f'{T}/resources.ap_'
SKIP = re.compile(r'^(META-INF/MANIFEST\.MF|META-INF/.*\.(SF|RSA|DSA)|module-info\.class|META-INF/versions/\d+/module-info\.class)$')

def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None

def expand_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or SKIP.match(n):
                continue
            target = os.path.join(dest, n)
            if os.path.exists(target):
                continue
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(n) as src, open(target, 'wb') as out:
                shutil.copyfileobj(src, out)

# attributes that exist only in frameworks newer than API 29 (aapt -I framework-res.apk is API 29)
NEW_ATTRS = ['lStar']
# their ids in the API 35 framework (android.R.attr in android-all 15), put back into R.java after aapt
NEW_ATTR_IDS = {'lStar': 0x01010647}
STRIPPED = {}   # declare-styleable name -> [framework attr names stripped from it]

def dedupe_styleable_attrs(s):
    # aapt2 tolerates the same <attr> twice in one declare-styleable (constraintlayout 2.1.4), aapt v1 does not
    def fix(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\s+(?:format="[^"]*"\s+)?name="([^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', fix, s, flags=re.S)

def patch_res(resdir):
    xmls = []
    for root, dirs, files in os.walk(resdir):
        # qualifiers for API > 29 (values-v31 ...) may use newer attributes/styles: drop those folders
        for d in list(dirs):
            m = re.search(r'-v(\d+)$', d)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(root, d)); dirs.remove(d)
        xmls += [os.path.join(root, f) for f in files if f.endswith('.xml')]
    # aapt2 <macro name="x">value</macro> (material 1.7+): collect, then inline every @macro/x
    macros = {}
    for p in xmls:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    def resolve(v, depth=0):
        m = re.fullmatch(r'@macro/(.+)', v)
        return resolve(macros[m.group(1)], depth + 1) if m and m.group(1) in macros and depth < 10 else v
    for p in xmls:
        s = open(p, encoding='utf-8').read(); o = s
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: resolve('@macro/' + m.group(1)), s)
        # aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', s)
        for a in NEW_ATTRS:
            for m in re.finditer(r'<declare-styleable name="([^"]+)">((?:(?!</declare-styleable>).)*)<attr name="android:%s"\s*/>' % a, s, re.S):
                STRIPPED.setdefault(m.group(1), []).append(a)
            s = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, '', s)          # in declare-styleable
            s = re.sub(r'\s+android:%s="[^"]*"' % a, '', s)                    # as an attribute
            s = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', s)  # in styles
        # aapt2 accepts fractions in <dimen> (material 1.9: <dimen name="m3_fab_corner_size">30%</dimen>), aapt v1 only in a typed item
        s = re.sub(r'<dimen name="([^"]+)">\s*([-0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        # redefining the format of a framework attr (<attr format=".." name="android:x"/>) is an error in aapt v1
        s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
        # aapt v1 wants ids declared before use: "@id/x" in layouts etc. -> "@+id/x"
        if os.sep + 'values' not in p:
            s = s.replace('"@id/', '"@+id/')
        if '<declare-styleable' in s:
            s = dedupe_styleable_attrs(s)
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)

def restore_stripped_attrs():
    """AAR code reads e.g. androidx.core.R.styleable.ColorStateListItem_android_lStar: put the stripped
    framework attrs back into every generated R.java (array entry in sorted position + index field)."""
    for root, _, files in os.walk(OUT_R):
        if 'R.java' not in files:
            continue
        path = os.path.join(root, 'R.java'); s = open(path, encoding='utf-8').read(); o = s
        for styleable, attrs in STRIPPED.items():
            for a in attrs:
                m = re.search(r'(public static (?:final )?int\[\] %s = \{)([^}]*)(\};)' % styleable, s)
                if not m or re.search(r'int %s_android_%s\b' % (styleable, a), s):
                    continue
                ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
                new = NEW_ATTR_IDS[a]; pos = sum(1 for i in ids if i < new)
                ids.insert(pos, new)
                s = s[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + s[m.end(2):]
                def shift(f):
                    n = int(f.group(2)); return f.group(1) + str(n + 1 if n >= pos else n) + ';'
                s = re.sub(r'(public static (?:final )?int %s_[A-Za-z0-9_]+ = )(\d+);' % styleable, shift, s)
                s = s.replace(m.group(1), 'public static final int %s_android_%s = %d;\n        %s' % (styleable, a, pos, m.group(1)), 1)
        if s != o:
            open(path, 'w', encoding='utf-8').write(s)

def main():
    os.makedirs(CLASSES, exist_ok=True); os.makedirs(OUT_R, exist_ok=True)
    pkgs, resargs = [], []
    for aar in sorted(os.listdir(AAR_FILES)) if os.path.isdir(AAR_FILES) else []:
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]; d = os.path.join(AARS, name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(AAR_FILES, aar)) as z:
                z.extractall(d)
        for jar in [os.path.join(d, 'classes.jar')] + [os.path.join(d, 'libs', j) for j in sorted(os.listdir(os.path.join(d, 'libs')))] if os.path.isdir(os.path.join(d, 'libs')) else [os.path.join(d, 'classes.jar')]:
            if os.path.isfile(jar) and jar.endswith('.jar'):
                expand_jar(jar, CLASSES)
        pkg = manifest_package(os.path.join(d, 'AndroidManifest.xml')) if os.path.isfile(os.path.join(d, 'AndroidManifest.xml')) else None
        if pkg:
            pkgs.append(pkg)
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(FIXED, name)
            shutil.rmtree(fixed, ignore_errors=True); shutil.copytree(res, fixed)
            patch_res(fixed)
            resargs += ['-S', fixed]
    app_pkg = manifest_package('src/main/AndroidManifest.xml')
    manifest = 'src/main/AndroidManifest.xml'
    if not APP_MODULE:  # Robolectric takes the application class from the apk's manifest: none without App
        src = open(manifest, encoding='utf-8').read()
        manifest = f'{T}/robolectric/AndroidManifest.xml'
        os.makedirs(os.path.dirname(manifest), exist_ok=True)
        with open(manifest, 'w', encoding='utf-8') as f:
            f.write(re.sub(r'(<application\b[^>]*?)\s+android:name="[^"]+"', r'\1', src, count=1, flags=re.S))
    # as the merged manifest of an Android build: the package is the application id, which also
    # names the resource table (getIdentifier(name, type, packageName) finds the app's resources);
    # R stays in the manifest's package (--custom-package)
    src = open(manifest, encoding='utf-8').read()
    manifest = f'{T}/merged/AndroidManifest.xml'
    os.makedirs(os.path.dirname(manifest), exist_ok=True)
    with open(manifest, 'w', encoding='utf-8') as f:
        f.write(src.replace(f'package="{app_pkg}"', f'package="{APP_ID}"', 1))
    extra = sorted(set(p for p in pkgs + EXTRA_OWN if p != app_pkg))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--custom-package', app_pkg,
           '-M', manifest, '-S', 'src/main/res'] + resargs + \
          ['-I', FRAMEWORK, '-J', OUT_R, '--extra-packages', ':'.join(extra), '-F', APK]
    if os.path.isdir('src/main/assets'):
        cmd[cmd.index('-F'):cmd.index('-F')] = ['-A', 'src/main/assets']
    with open(f'{T}/aapt-command.txt', 'w') as f:
        f.write(' '.join(cmd) + '\n')
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit('aapt failed (command in target/aapt-command.txt)')
    restore_stripped_attrs()
    cfg = f'{T}/test-classes/com/android/tools'
    os.makedirs(cfg, exist_ok=True)
    here = os.getcwd()
    with open(f'{cfg}/test_config.properties', 'w') as f:
        f.write(f'android_merged_manifest={here}/{manifest}\n')
        f.write(f'android_merged_assets={here}/src/main/assets\n')
        f.write(f'android_resource_apk={here}/{APK}\n')
        f.write(f'android_custom_package={app_pkg}\n')

main()
