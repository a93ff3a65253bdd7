#!/usr/bin/env python3
"""Dev-time helper (NOT run by the build): compiles the default build again and again, adding every
file that has a compiler error to build/stay-out.txt, until the build compiles. Run from the repo root.
--fresh: first rebuild the list from scratch: the files with errors in a -Pall compile (the list's
comment lines stay). Use it after a part's files come in, to park exactly what still breaks."""
import re, subprocess, sys
LIST = 'build/stay-out.txt'
pat = re.compile(r'^\[ERROR\] (\S+?/target/src-in/(\S+?\.(?:kt|java)))[:\[]')

def compile_errors(*extra):
    r = subprocess.run(['mvn', '-B', '-o', '-q', *extra, 'compile'], capture_output=True, text=True)
    return r, sorted({m.group(2) for l in r.stdout.splitlines() for m in [pat.match(l)] if m})

if '--fresh' in sys.argv:
    _, bad = compile_errors('-Pall')
    head = [l for l in open(LIST) if l.startswith('#')]
    open(LIST, 'w').write(''.join(head) + ''.join(b + '\n' for b in bad))
    print(f'fresh: {len(bad)} files with errors under -Pall', flush=True)
for round in range(1, 40):
    r, bad = compile_errors()
    print(f'round {round}: {len(bad)} files with errors', flush=True)
    if not bad:
        if r.returncode != 0:
            sys.exit(r.stdout[-3000:])
        break
    with open(LIST, 'a') as f:
        f.write(''.join(b + '\n' for b in bad))
