#!/usr/bin/env python3
"""Dev-time helper (NOT run by the build): compiles the default build again and again, adding every
file that has a compiler error to build/stay-out.txt, until the build compiles. Run from the repo root.
--fresh: first rebuild the list from scratch: the files with errors in a -Pall compile (the list's
comment lines and Ant patterns stay). Use it after new files come in, to park exactly what still breaks.
--graph: with --fresh, also park at once every file that names a parked file's classes (imports, or
same-package names), so that fewer compile rounds are needed (it may park a little too much)."""
import collections, os, re, subprocess, sys
LIST = 'build/stay-out.txt'
pat = re.compile(r'^\[ERROR\] (\S+?/target/src-in/(\S+?\.(?:kt|java)))[:\[]')

def compile_errors(*extra):
    r = subprocess.run(['mvn', '-B', '-o', '-q', *extra, 'compile'], capture_output=True, text=True)
    return r, sorted({m.group(2) for l in r.stdout.splitlines() for m in [pat.match(l)] if m})

def users_closure(bad, src='src/main/java'):
    decl = re.compile(r'^\s*(?:(?:public|private|internal|protected|abstract|final|open|data|sealed|enum|inner|'
                      r'annotation|value|static)\s+)*(?:class|object|interface|typealias)\s+(\w+)', re.M)
    top = re.compile(r'^(?:(?:public|internal|inline|private|const)\s+)*(?:fun|va[lr])\s+(?:<[^>]*>\s*)?'
                     r'(?:[\w.<>?, ]+\.)?(\w+)', re.M)
    pkg_re, imp_re = re.compile(r'^\s*package\s+([\w.]+)', re.M), re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)', re.M)
    files, byfq = {}, collections.defaultdict(set)
    for d, _, fs in os.walk(src):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                path = os.path.join(d, f); rel = os.path.relpath(path, src); t = open(path, errors='replace').read()
                m = pkg_re.search(t); pk = m.group(1) if m else ''
                files[rel] = (pk, t)
                for n in set(decl.findall(t)) | (set(top.findall(t)) if f.endswith('.kt') else set()):
                    byfq[pk + '.' + n].add(rel)
    users = collections.defaultdict(set)
    bypkg = collections.defaultdict(dict)
    for fq, fs in byfq.items():
        pk, n = fq.rsplit('.', 1) if '.' in fq else ('', fq)
        bypkg[pk][n] = fs
    for rel, (pk, t) in files.items():
        dep = set()
        for i in imp_re.findall(t):
            parts = i.split('.')
            for k in range(len(parts), 0, -1):
                if '.'.join(parts[:k]) in byfq:
                    dep |= byfq['.'.join(parts[:k])]; break
        words = set(re.findall(r'\b\w+\b', re.sub(r'//[^\n]*|/\*.*?\*/', '', t, flags=re.S)))
        for n, fs in bypkg[pk].items():
            if n in words and n[0].isupper():
                dep |= fs
        for d in dep - {rel}:
            users[d].add(rel)
    out, todo = set(bad), list(bad)
    while todo:
        for u in users[todo.pop()] - out:
            out.add(u); todo.append(u)
    return out

if '--fresh' in sys.argv:
    _, bad = compile_errors('-Pall')
    if '--graph' in sys.argv:
        extra = users_closure(set(bad)) - set(bad)
        bad = sorted(set(bad) | extra)
    # comment lines and Ant patterns (such as the library-cases files, out whether they compile or not) stay
    head = [l for l in open(LIST) if l.startswith('#') or '*' in l]
    open(LIST, 'w').write(''.join(head) + ''.join(b + '\n' for b in bad))
    print(f'fresh: {len(bad)} files with errors under -Pall', flush=True)

def park_until_clean(label):
    """Compiles the default build again and again, parking every file with an error, until it compiles."""
    for round in range(1, 40):
        r, bad = compile_errors()
        print(f'{label} {round}: {len(bad)} files with errors', flush=True)
        if not bad:
            if r.returncode != 0:
                sys.exit(r.stdout[-3000:])
            return
        with open(LIST, 'a') as f:
            f.write(''.join(b + '\n' for b in bad))

park_until_clean('round')
if '--graph' in sys.argv and '--fresh' in sys.argv and extra:
    # give back what the graph parked without an error of its own, then park again what breaks
    lines = [l for l in open(LIST) if l.strip() not in extra]
    open(LIST, 'w').write(''.join(lines))
    print(f'retrying {len(extra)} files parked by the graph', flush=True)
    park_until_clean('retry round')
