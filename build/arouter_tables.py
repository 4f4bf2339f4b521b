#!/usr/bin/env python3
"""ARouter's route tables, as arouter-compiler would write them. Run by Maven in process-classes, after
Kotlin and javac compiled this build's folders; the Java it writes is compiled by the same Maven step.

Reads the @Route / @Interceptor annotations (class retention) of the compiled classes in <classes>, so only
the folders in the current build get routes, and writes into <out>/com/alibaba/android/arouter/routes/:
  ARouter$$Root$$<module>          group name -> group class
  ARouter$$Group$$<group>          path -> RouteMeta (activity, fragment, provider, service)
  ARouter$$Providers$$<module>     provider interface name -> RouteMeta
  ARouter$$Interceptors$$<module>  priority -> interceptor class
The app registers them at start (no dex scan under Robolectric).

usage: arouter_tables.py <classes dir> <out dir> <module name>
"""
import os, re, struct, sys

CLASSES, OUT, MODULE = sys.argv[1], sys.argv[2], re.sub(r'[^0-9a-zA-Z_]+', '', sys.argv[3])
ROUTE, INTERCEPTOR = 'Lcom/alibaba/android/arouter/facade/annotation/Route;', 'Lcom/alibaba/android/arouter/facade/annotation/Interceptor;'
IPROVIDER = 'com/alibaba/android/arouter/facade/template/IProvider'
PKG = 'com.alibaba.android.arouter.routes'


def parse(path):
    """Minimal class file reader: name, super class, interfaces and class-level annotations."""
    d = open(path, 'rb').read()
    n = struct.unpack('>H', d[8:10])[0]
    cp, i, k = [None] * n, 10, 1
    while k < n:
        t = d[i]
        if t == 1:
            ln = struct.unpack('>H', d[i + 1:i + 3])[0]; cp[k] = d[i + 3:i + 3 + ln].decode('utf-8', 'replace'); i += 3 + ln
        elif t in (7, 8, 16, 19, 20):
            cp[k] = ('ref', struct.unpack('>H', d[i + 1:i + 3])[0]); i += 3
        elif t == 15:
            i += 4
        elif t in (3, 4):
            cp[k] = ('int', struct.unpack('>i', d[i + 1:i + 5])[0]) if t == 3 else None; i += 5
        elif t in (9, 10, 11, 12, 17, 18):
            i += 5
        elif t in (5, 6):
            i += 9; k += 1
        else:
            raise ValueError('constant pool tag %d in %s' % (t, path))
        k += 1
    name_of = lambda idx: cp[cp[idx][1]] if idx else None
    this, sup = name_of(struct.unpack('>H', d[i + 2:i + 4])[0]), name_of(struct.unpack('>H', d[i + 4:i + 6])[0])
    ni = struct.unpack('>H', d[i + 6:i + 8])[0]; i += 8
    ifaces = [name_of(struct.unpack('>H', d[i + 2 * j:i + 2 * j + 2])[0]) for j in range(ni)]; i += 2 * ni

    def skip_members(i):
        cnt = struct.unpack('>H', d[i:i + 2])[0]; i += 2
        for _ in range(cnt):
            ac = struct.unpack('>H', d[i + 6:i + 8])[0]; i += 8
            for _ in range(ac):
                i += 6 + struct.unpack('>I', d[i + 2:i + 6])[0]
        return i
    i = skip_members(i); i = skip_members(i)

    def value(i):
        tag = chr(d[i]); i += 1
        if tag in 'BCDFIJSZs':
            v = cp[struct.unpack('>H', d[i:i + 2])[0]]; return (v[1] if isinstance(v, tuple) else v), i + 2
        if tag == 'e':
            return cp[struct.unpack('>H', d[i + 2:i + 4])[0]], i + 4
        if tag == 'c':
            return cp[struct.unpack('>H', d[i:i + 2])[0]], i + 2
        if tag == '@':
            return annotation(i)
        raise ValueError(tag)

    def array(i):
        cnt = struct.unpack('>H', d[i:i + 2])[0]; i += 2; out = []
        for _ in range(cnt):
            v, i = element(i); out.append(v)
        return out, i

    def element(i):
        if chr(d[i]) == '[':
            return array(i + 1)
        return value(i)

    def annotation(i):
        typ = cp[struct.unpack('>H', d[i:i + 2])[0]]; cnt = struct.unpack('>H', d[i + 2:i + 4])[0]; i += 4; vals = {}
        for _ in range(cnt):
            key = cp[struct.unpack('>H', d[i:i + 2])[0]]; v, i = element(i + 2); vals[key] = v
        return (typ, vals), i

    anns = {}
    for _ in range(struct.unpack('>H', d[i:i + 2])[0]):
        an, ln = cp[struct.unpack('>H', d[i + 2:i + 4])[0]], struct.unpack('>I', d[i + 4:i + 8])[0]
        if an in ('RuntimeInvisibleAnnotations', 'RuntimeVisibleAnnotations'):
            j = i + 10
            for _ in range(struct.unpack('>H', d[i + 8:i + 10])[0]):
                (typ, vals), j = annotation(j); anns[typ] = vals
        i += 6 + ln
    return this, sup, ifaces, anns


CACHE = {}
def info(name):
    if name not in CACHE:
        p = os.path.join(CLASSES, name + '.class')
        CACHE[name] = parse(p) if os.path.isfile(p) else None
    return CACHE[name]


def supers(name):
    """Super classes of name, as far as they are in <classes> (android.* ends the chain by name)."""
    out, c = [], info(name)
    while c and c[1]:
        out.append(c[1]); c = info(c[1])
    return out


def is_provider(iface, seen=()):
    if iface == IPROVIDER:
        return True
    c = info(iface)
    return bool(c) and any(is_provider(s) for s in c[2] if s not in seen)


def route_type(name):
    chain = [name] + supers(name)
    if 'android/app/Activity' in chain:
        return 'ACTIVITY'
    if any(is_provider(i) for n in chain if info(n) for i in info(n)[2]):
        return 'PROVIDER'
    if 'android/app/Service' in chain:
        return 'SERVICE'
    if {'android/app/Fragment', 'androidx/fragment/app/Fragment', 'android/support/v4/app/Fragment'} & set(chain):
        return 'FRAGMENT'
    raise SystemExit('The @Route is marked on unsupported class, look at [%s].' % name.replace('/', '.'))


def java_name(n):
    return n.replace('/', '.').replace('$', '.')


def meta(kind, cls, r, group):
    return 'RouteMeta.build(RouteType.%s, %s.class, "%s", "%s", null, %d, %d)' % (
        kind, java_name(cls), r['path'], group, r.get('priority', -1), r.get('extras', -2147483648))


def main():
    groups, providers, interceptors = {}, [], []
    for root, _, files in os.walk(CLASSES):
        for f in sorted(files):
            if not f.endswith('.class'):
                continue
            p = os.path.join(root, f)
            if os.path.relpath(p, CLASSES).startswith(os.path.join('com', 'alibaba', 'android', 'arouter')):
                continue  # arouter-api ships its own tables (ARouter$$Root$$arouterapi ...)
            with open(p, 'rb') as fh:
                raw = fh.read()
            if ROUTE.encode() not in raw and INTERCEPTOR.encode() not in raw:
                continue
            name, _, ifaces, anns = parse(p)
            if ROUTE in anns:
                r = anns[ROUTE]; path = r['path']
                group = r.get('group') or path.split('/')[1]
                kind = route_type(name)
                groups.setdefault(group, []).append((path, kind, name, r))
                if kind == 'PROVIDER':
                    for i in ifaces:
                        if i == IPROVIDER:
                            providers.append((name.replace('/', '.'), name, r, group))
                        elif is_provider(i):
                            providers.append((i.replace('/', '.'), name, r, group))
            if INTERCEPTOR in anns:
                interceptors.append((anns[INTERCEPTOR].get('priority', 0), name))
    out = os.path.join(OUT, *PKG.split('.'))
    os.makedirs(out, exist_ok=True)
    for f in os.listdir(out):
        os.remove(os.path.join(out, f))
    head = ('package %s;\n\nimport com.alibaba.android.arouter.facade.enums.RouteType;\n'
            'import com.alibaba.android.arouter.facade.model.RouteMeta;\n%s'
            'import java.lang.Override;\nimport java.lang.String;\nimport java.util.Map;\n\n'
            '/**\n * DO NOT EDIT THIS FILE!!! IT WAS GENERATED BY AROUTER. */\n')
    def write(cls, imports, body):
        with open(os.path.join(out, cls + '.java'), 'w', encoding='utf-8') as fh:
            fh.write(head % (PKG, imports) + body)
    for g, routes in sorted(groups.items()):
        lines = ''.join('    atlas.put("%s", %s);\n' % (path, meta(kind, n, r, g)) for path, kind, n, r in sorted(routes))
        write('ARouter$$Group$$' + g, 'import com.alibaba.android.arouter.facade.template.IRouteGroup;\n',
              'public class ARouter$$Group$$%s implements IRouteGroup {\n  @Override\n'
              '  public void loadInto(Map<String, RouteMeta> atlas) {\n%s  }\n}\n' % (g, lines))
    lines = ''.join('    routes.put("%s", ARouter$$Group$$%s.class);\n' % (g, g) for g in sorted(groups))
    write('ARouter$$Root$$' + MODULE, 'import com.alibaba.android.arouter.facade.template.IRouteGroup;\n'
          'import com.alibaba.android.arouter.facade.template.IRouteRoot;\nimport java.lang.Class;\n',
          'public class ARouter$$Root$$%s implements IRouteRoot {\n  @Override\n'
          '  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {\n%s  }\n}\n' % (MODULE, lines))
    lines = ''.join('    providers.put("%s", %s);\n' % (key, meta('PROVIDER', n, r, g)) for key, n, r, g in sorted(providers))
    write('ARouter$$Providers$$' + MODULE, 'import com.alibaba.android.arouter.facade.template.IProviderGroup;\n',
          'public class ARouter$$Providers$$%s implements IProviderGroup {\n  @Override\n'
          '  public void loadInto(Map<String, RouteMeta> providers) {\n%s  }\n}\n' % (MODULE, lines))
    if interceptors:
        lines = ''.join('    interceptors.put(%d, %s.class);\n' % (p, java_name(n)) for p, n in sorted(interceptors))
        write('ARouter$$Interceptors$$' + MODULE, 'import com.alibaba.android.arouter.facade.template.IInterceptor;\n'
              'import com.alibaba.android.arouter.facade.template.IInterceptorGroup;\nimport java.lang.Class;\n'
              'import java.lang.Integer;\n',
              'public class ARouter$$Interceptors$$%s implements IInterceptorGroup {\n  @Override\n'
              '  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {\n%s  }\n}\n'
              % (MODULE, lines))


main()
