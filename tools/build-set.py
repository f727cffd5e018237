#!/usr/bin/env python3
"""Finds which sources (src/main/java and stubs/) compile today and writes the rest into pom.xml's
compiler excludes (between the two marker comments), by folder where nothing in it compiles.

Run after `mvn generate-sources` (which links the resources and the R classes):
    mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt && python3 tools/build-set.py
It compiles src/main/java (but the first commit's R tables) and stubs/ against that class path,
drops each file that has an error, and repeats until what is left compiles.
"""
import glob, os, re, subprocess, sys, tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
ROOTS = ['src/main/java/', 'stubs/']
R_TABLES = re.compile(r'^com/caltarel/remind/R(\$\w+)?\.java$')
cp = open('target/cp.txt').read().strip() + ':target/classes'
files = {f for root in ROOTS for f in glob.glob(root + '**/*.java', recursive=True)}
files = {f for f in files if not R_TABLES.match(f[len(ROOTS[0]):])}
out = tempfile.mkdtemp()
while True:
    with open(out + '/files.txt', 'w') as f:
        f.write('\n'.join(sorted(files)))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8',
                        '-d', out, '-cp', cp, '@' + out + '/files.txt'], capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    print(f'{len(files)} files, {len(bad)} with errors', file=sys.stderr)
    if not bad:
        break
    files -= bad

# the excludes hold for both roots alike, so a folder goes whole only where neither builds from it
built = {f[len(root):] for root in ROOTS for f in files if f.startswith(root)}
excludes = []
def walk(d):
    names = set()
    for root in ROOTS:
        if os.path.isdir(root + d):
            names |= set(os.listdir(root + d))
    for name in sorted(names):
        rel = d + name
        if any(os.path.isdir(root + rel) for root in ROOTS):
            if any(f.startswith(rel + '/') for f in built):
                walk(rel + '/')
            elif any(glob.glob(root + rel + '/**/*.java', recursive=True) for root in ROOTS):
                excludes.append(rel + '/**')
        elif rel.endswith('.java') and rel not in built and not R_TABLES.match(rel):
            excludes.append(rel)
walk('')
pom = open('pom.xml').read()
start, end = '<!-- not yet compiling', '<!-- end of not yet compiling -->'
i, j = pom.index(start), pom.index(end)
i = pom.index('\n', i) + 1
pom = pom[:i] + ''.join(f'            <exclude>{e}</exclude>\n' for e in excludes) + '            ' + pom[j:]
open('pom.xml', 'w').write(pom)
print(f'{len(files)} files build; {len(excludes)} excludes', file=sys.stderr)
