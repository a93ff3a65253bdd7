#!/usr/bin/env python3
"""Repoint Compose names under scrambled/invented names at the real Compose API.
IMPORTS: old FQN -> real FQN. Kotlin: `import real as Old` (other lines stay). Java: import the
real class and rename the old simple name in that file.
COMPOSER: members of the Composer (R8 names and invented names) -> the real Composer API, on
receivers named like a composer, in files that imported one of the Composer names."""
import os, re, sys

ROOT = 'src/main/java'  # run from the project root: python3 build/tools/compose-names.py
IMPORTS = {}
def imp(real, *olds):
    for o in olds: IMPORTS[o] = real

R = 'androidx.compose.runtime.'
imp(R+'Composer', 'f0.o_2', 'runtime.Composer', 'tabFragments.Composer', 'compose.runtime.Composer',
    'app.runtime.Composer', 'f0.Composer')
imp(R+'MutableState', 'f0.X', 'runtime.MutableState', 'tabFragments.MutableState',
    'compose.runtime.MutableState', 'app.tabfragments.MutableState', 'app.state.MutableState', 'f0.MutableState')
imp(R+'ScopeUpdateScope', 'f0.p0_2')
imp(R+'CompositionLocalMap', 'f0.k0_2')
imp(R+'ProvidableCompositionLocal', 'f0.W0_2')
imp(R+'internal.ComposableLambda', 'compose.runtime.internal.ComposableLambda')
imp(R+'CompositionContext', 'tabFragments.CompositionContext')
imp(R+'CompositionLocal', 'tabFragments.CompositionLocal')
imp(R+'MutableLongState', 'app.runtime.MutableLongState')
imp(R+'Updater', 'app.runtime.Updater', 'runtime.Updater')
imp(R+'Recomposer', 'runtime.Recomposer')
imp(R+'State', 'runtime.State')

U = 'androidx.compose.ui.'
F = 'androidx.compose.foundation.'
imp('androidx.compose.material3.Typography', 'V.Y1_2', 'compose.material3.Typography')
imp('androidx.compose.material.Typography', 'b0.H1_2', 'app.material.Typography')
imp(U+'layout.MeasurePolicy', 'O0.M_2', 'app.measure.MeasurePolicy')
imp(U+'Modifier', 'r0.s_2', 'modifiers.Modifier', 'ui.Modifier', 'modifier.Modifier', 'app.ui.Modifier', 'compose.ui.Modifier')
imp(U+'text.TextStyle', 'text.TextStyle', 'compose.ui.text.TextStyle', 'b1.TextStyle', 'typography.TextStyle',
    'app.text.TextStyle', 'app.ui.style.TextStyle', 'styles.TextStyle', 'app.typography.TextStyle')
imp(R+'State', 'f0.V0_2')
imp(U+'text.AnnotatedString', 'b1.g_2')
imp(R+'MutableIntState', 'f0.d0_2')
imp('androidx.compose.material.ModalBottomSheetState', 'b0.q1_2')
imp(U+'unit.Density', 'o1.c_2')
imp(U+'graphics.vector.ImageVector', 'E0.f_2')
imp(U+'unit.Density', 'units.Density')
imp(U+'unit.Dp', 'material.Dp', 'unit.Dp')
imp(U+'unit.LayoutDirection', 'units.LayoutDirection')
imp(U+'unit.Constraints', 'units.Constraints')
imp('androidx.constraintlayout.compose.Dimension', 'geometry.Dimension', 'unit.Dimension')
imp('androidx.constraintlayout.compose.ConstraintLayoutScope', 'app.ui.util.ConstraintLayoutScope')
imp('androidx.constraintlayout.compose.ConstrainScope', 'app.ui.util.ConstrainScope')
imp(U+'graphics.drawscope.DrawScope', 'drawscope.DrawScope', 'graphics.DrawScope')
imp(U+'graphics.drawscope.ContentDrawScope', 'app.drawscope.ContentDrawScope')
imp(U+'graphics.drawscope.Stroke', 'drawscope.Stroke', 'draw.Stroke')
imp(U+'graphics.drawscope.Fill', 'drawscope.Fill')
imp(U+'graphics.drawscope.DrawStyle', 'drawscope.DrawStyle')
imp(U+'graphics.drawscope.DrawTransform', 'drawscope.DrawTransform')
imp(U+'graphics.drawscope.CanvasDrawScope', 'drawscope.CanvasDrawScope')
imp(U+'graphics.drawscope.DrawContext', 'drawcontext.DrawContext')
imp(U+'draw.CacheDrawScope', 'cache.CacheDrawScope')
imp(U+'draw.DrawResult', 'cache.DrawResult')
imp(U+'geometry.Offset', 'geometry.Offset')
imp(U+'geometry.Size', 'geometry.Size')
imp(U+'geometry.RoundRect', 'geometry.RoundRect')
imp(U+'graphics.ColorFilter', 'graphics.ColorFilter')
imp(U+'graphics.Matrix', 'graphics.Matrix')
imp(U+'graphics.Outline', 'graphics.Outline')
imp(U+'graphics.Shape', 'app.graphics.Shape')
imp(U+'graphics.Path', 'fileio.Path')
imp(U+'graphics.painter.Painter', 'painting.Painter')
imp(U+'graphics.painter.BitmapPainter', 'app.graphics.BitmapPainter')
imp('androidx.compose.material.Colors', 'graphics.Colors', 'compose.ui.graphics.Colors')
imp('androidx.compose.material3.Shapes', 'P.Shapes', 'shapes.Shapes', 'graphics.Shapes')
imp(U+'text.font.FontWeight', 'app.util2.FontWeight')
imp(U+'text.font.GenericFontFamily', 'app.util2.GenericFontFamily')
imp(U+'text.style.TextAlign', 'app.style.TextAlign')
imp(U+'text.SpanStyle', 'app.text.SpanStyle')
imp(U+'text.AnnotatedString', 'app.text.AnnotatedString')
imp(U+'text.TextRange', 'app.text.TextRange')
imp(U+'text.input.EditCommand', 'input.EditCommand', 'editing.EditCommand')
imp(U+'text.input.CommitTextCommand', 'input.CommitTextCommand')
imp(U+'text.input.DeleteAllCommand', 'input.DeleteAllCommand')
imp(U+'text.input.FinishComposingTextCommand', 'input.FinishComposingTextCommand')
imp(U+'text.input.SetComposingTextCommand', 'input.SetComposingTextCommand')
imp(U+'layout.ContentScale', 'app.measure.ContentScale')
imp(U+'layout.MeasureScope', 'node.MeasureScope')
imp(U+'focus.FocusState', 'app.focus.FocusState')
imp(U+'Alignment', 'display.Alignment')
imp(F+'interaction.InteractionSource', 'G.InteractionSource')
imp(F+'interaction.MutableInteractionSource', 'app.interaction.MutableInteractionSource')
imp(F+'Indication', 'app.foundation.Indication')
imp(F+'layout.Arrangement', 'app.layout.Arrangement')
imp(F+'lazy.LazyListScope', 'app.ui.layout.LazyListScope')
imp(F+'gestures.ScrollScope', 'gestures.ScrollScope')
imp(F+'gestures.Orientation', 'orientation.Orientation', 'core.Orientation')
imp(F+'gestures.DragScope', 'app.drag.DragScope')
imp('androidx.compose.animation.AnimatedVisibilityScope', 'app.animation.AnimatedVisibilityScope', 'animation.AnimatedVisibilityScope')
imp('androidx.compose.animation.core.AnimationState', 'animation.AnimationState', 'app.interaction.AnimationState')
imp(R+'snapshots.StateRecord', 'state.StateRecord')
imp(R+'snapshots.StateObject', 'state.StateObject')
imp(R+'snapshots.Snapshot', 'state.Snapshot')
imp('ui.Alignments', 'r0.Alignments', 'compose.ui.Alignments', 'app.ui.Alignments')
imp('ui.ModifierCompanion', 'modifiers.ModifierCompanion', 'app.ui.ModifierCompanion', 'app.ui.modifier.ModifierCompanion', 'app.compose.ui.ModifierCompanion')
imp('ui.EmptyModifier', 'r0.EmptyModifier')
imp('compose.ui.graphics.Graphics', 'app.graphics.Graphics')
imp('ui.ComposedModifiers', 'compose.ui.ComposedModifiers', 'app.ui.ComposedModifiers', 'ui.Modifiers', 'r0.Modifiers')
imp('boxes.BoxLayout', 'layout.BoxLayout', 'app.layout.BoxLayout')
imp('layout.RowLayout', 'I.RowLayout', 'app.layout.RowLayout')
imp('layout.ColumnLayout', 'app.layout.ColumnLayout')
imp('animation.Transitions', 'compose.animation.Transitions')
imp('nodes.NodeSetters', 'uinode.NodeSetters', 'compose.ui.node.UiNodeSetters')
imp(R+'Composer', 'runtime.ComposerHandle')
imp('runtime.ComposerUtils', 'runtime.ComposeSupport', 'tabFragments.ComposerUtils', 'compose.runtime.ComposerUtils', 'app.compose.ComposerUtils', 'ui.ComposerUtils')
imp(R+'Composer', 'tabFragments.ComposerEmpty', 'runtime.ComposerEmpty', 'composition.ComposerEmpty', 'compose.runtime.ComposerCompanion',
    'runtime.ComposerSentinels', 'f0.ComposerDefaults')
imp('java.lang.Object', 'tabFragments.EmptyComposerValue', 'runtime.EmptyComposerValue')
imp(R+'internal.ComposableLambda', 'compose.runtime.internal.b_2', 'compose.runtime.internal.ComposableLambdaImpl')
imp(R+'internal.ComposableLambdaKt', 'compose.runtime.internal.ComposableLambdaKt')

GENERIC = {R+'MutableState': '<Any?>', 'androidx.compose.animation.core.AnimationState': '<Any?, *>', R+'ProvidableCompositionLocal': '<*>', R+'State': '<Any?>', R+'CompositionLocal': '<*>'}
EXTRA = {}  # file-kind specific extra rewrites
SPEC = [l for l in sys.argv[1:]]

KT_COMPOSER = [
    (r'\.C\(\)', '.skipping'), (r'\.S\(\)', '.skipToGroupEnd()'), (r'\.Y\(', '.startReplaceGroup('),
    (r'\.p\(false\)', '.endReplaceGroup()'), (r'\.p\(true\)', '.endNode()'),
    (r'\.M\(\)', '.rememberedValue()'), (r'\.j0\(', '.updateRememberedValue('), (r'\.O\b(?!\()', '.inserting'),
    (r'\.g\(', '.changed('), (r'\.i\(', '.changedInstance('), (r'\.e\(', '.changed('), (r'\.h\(', '.changed('),
    (r'\.k\(', '.consume('), (r'\.c0\(\)', '.startReusableNode()'), (r'\.l\(', '.createNode('),
    (r'\.m0\(\)', '.useNode()'), (r'\.m\(\)', '.currentCompositionLocalMap'), (r'\.t\(\)', '.endRestartGroup()'),
    (r'\.a0\(', '.startRestartGroup('), (r'\.U\(\)', '.startDefaults()'), (r'\.q\(\)', '.endDefaults()'),
    (r'\.A\(\)', '.defaultsInvalid'), (r'\.a\b(?![\w(])', '.applier'), (r'\.x\(\)', '.applier'), (r'\.P\b(?![\w(])', '.compoundKeyHash'),
    # invented names
    (r'\.end\(false\)', '.endReplaceGroup()'), (r'\.end\(true\)', '.endNode()'),
    (r'\.endGroup\(false\)', '.endReplaceGroup()'), (r'\.isSkipping\(\)', '.skipping'),
    (r'\.skipping\(\)', '.skipping'), (r'\.currentLocals\(\)', '.currentCompositionLocalMap'),
    (r'\.startGroup\(', '.startReplaceGroup('), (r'\.changedInt\(', '.changed('), (r'\.changedLong\(', '.changed('),
    (r'\.getSkipping\(\)', '.skipping'), (r'\.getCurrentCompositionLocalMap\(\)', '.currentCompositionLocalMap'),
]
JAVA_PROPS = {'applier': 'getApplier()', 'skipping': 'getSkipping()', 'inserting': 'getInserting()', 'defaultsInvalid': 'getDefaultsInvalid()',
              'currentCompositionLocalMap': 'getCurrentCompositionLocalMap()', 'compoundKeyHash': 'getCompoundKeyHash()'}
JAVA_COMPOSER = []
for a, b in KT_COMPOSER:
    bb = b[1:]
    JAVA_COMPOSER.append((a, '.' + JAVA_PROPS.get(bb, bb)))
JAVA_COMPOSER += [(r'\.(skipping|inserting|compoundKeyHash)\b(?!\()', lambda m: '.' + JAVA_PROPS[m.group(1)])]
RECV = r'(?<![\w.])(\$?[A-Za-z_]*[cC]omposer[A-Za-z0-9_]*|\(\([A-Za-z_.]*Composer\) *\w+\))'
COMPOSER_OLD = {k for k, v in IMPORTS.items() if v == R+'Composer'}

EXPR = [  # inline fully qualified R8 names
    (r'\bComposer(Empty|Companion|Sentinels|Defaults)\.(EMPTY|empty|Empty)\b', {'kt': 'androidx.compose.runtime.Composer.Empty', 'java': 'androidx.compose.runtime.Composer.Companion.getEmpty()'}),
    (r'\bf0\.k_2\.a\b', {'kt': 'androidx.compose.runtime.Composer.Empty', 'java': 'androidx.compose.runtime.Composer.Companion.getEmpty()'}),
]

def split_args(t):
    out, depth, cur, q = [], 0, '', None
    i = 0
    while i < len(t):
        c = t[i]
        if q:
            cur += c
            if c == '\\': cur += t[i+1]; i += 1
            elif c == q: q = None
        elif c in '"\'': q = c; cur += c
        elif c in '([{': depth += 1; cur += c
        elif c in ')]}': depth -= 1; cur += c
        elif c == ',' and depth == 0: out.append(cur); cur = ''
        else: cur += c
        i += 1
    out.append(cur)
    return out

def rewrite_calls(text, head, fn):
    res, pos = [], 0
    for m in list(re.finditer(head, text)):
        if m.start() < pos: continue
        i, depth = m.end(), 1
        while i < len(text) and depth:
            if text[i] == '(': depth += 1
            elif text[i] == ')': depth -= 1
            i += 1
        args = split_args(text[m.end():i-1])
        new = fn(m, args)
        if new is None: continue
        res.append(text[pos:m.start()]); res.append(new); pos = i
    res.append(text[pos:])
    return ''.join(res)

def calls(text, kt, orig):
    CLK = 'ComposableLambdaKt.' if re.search(r'^import androidx\.compose\.runtime\.internal\.ComposableLambdaKt\b', text, re.M) else 'androidx.compose.runtime.internal.ComposableLambdaKt.'
    def inst(m, a):
        a = [x for x in a if x.strip()]
        if len(a) != 3: return None
        return f"{m.group(1)}{CLK}composableLambdaInstance({a[1].strip()}, {a[2].strip()}, {a[0].strip()})"
    if re.search(r'^import compose\.runtime\.internal\.(b_2|ComposableLambda)\b', orig, re.M):
        text = rewrite_calls(text, r'(^|[^\w.])new (?:ComposableLambda|b_2)\(' if not kt else r'(^|[^\w.])b_2\(', inst)
    if not re.search(r'^import compose\.runtime\.internal\.ComposableLambdaKt\b', orig, re.M): return text
    def cl(m, a):
        a = [x for x in a if x.strip()]
        if len(a) != 3: return None
        return f"{m.group(1)}{CLK}composableLambda({a[2].strip()}, {a[0].strip()}, true, {a[1].strip()})"
    text = rewrite_calls(text, r'(^|[^\w.])ComposableLambdaKt\.composableLambda\(', cl)
    def rcl(m, a):
        a = [x for x in a if x.strip()]
        if len(a) != 3: return None
        return f"{m.group(1)}{CLK}rememberComposableLambda({a[0].strip()}, true, {a[1].strip()}, {a[2].strip()}, 54)"
    text = rewrite_calls(text, r'(^|[^\w.])ComposableLambdaKt\.rememberComposableLambda\(', rcl)
    return text

def scope_updates(text):
    res, pos = [], 0
    for m in re.finditer(r'(endRestartGroup\(\)\?|(?<![\w.])(?:scope|recomposeScope|restartScope|updateScope)\??)\.d = ', text):
        if m.start() < pos: continue
        i = m.end()
        j = i
        if text[j] == '{':
            depth = 0
            while j < len(text):
                if text[j] == '{': depth += 1
                elif text[j] == '}':
                    depth -= 1
                    if depth == 0: j += 1; break
                j += 1
        else:
            mm = re.match(r'[\w.]+\(', text[j:])
            if not mm: continue
            j += mm.end(); depth = 1
            while j < len(text) and depth:
                if text[j] == '(': depth += 1
                elif text[j] == ')': depth -= 1
                j += 1
        res.append(text[pos:m.start()]); res.append(m.group(1) + '.updateScope(' + text[i:j] + ')'); pos = j
    res.append(text[pos:])
    return ''.join(res)

def rewrite(path):
    src = open(path, encoding='utf-8', errors='surrogateescape').read()
    kt = path.endswith('.kt')
    lines = src.split('\n')
    renames = {}
    had_composer = False
    for i, l in enumerate(lines):
        m = re.match(r'(\s*)import\s+([\w.]+)(\s+as\s+(\w+))?\s*(;?)\s*$', l)
        if not m: continue
        old = m.group(2)
        if old not in IMPORTS: continue
        real = IMPORTS[old]
        if real == R+'Composer': had_composer = True
        os_, rs = old.split('.')[-1], real.split('.')[-1]
        alias = m.group(4) or os_
        if kt:
            lines[i] = f'{m.group(1)}import {real}' + ('' if alias == rs else f' as {alias}')
        else:
            lines[i] = f'{m.group(1)}import {real};' if not real.startswith('java.lang.') else None
            if alias != rs: renames[alias] = rs
    if any(l is not None and re.match(r'\s*import\s+androidx\.compose\.runtime\.Composer\b', l) for l in lines): had_composer = True
    body_start = 0
    for i, l in enumerate(lines):
        if l is not None and re.match(r'\s*(import|package)\s', l): body_start = i + 1
    out = [l for l in lines[:body_start] if l is not None]
    body_start_new = len(out)
    seen_imports = set()
    # drop duplicate identical import lines we may have created
    ded = []
    for l in out:
        if l.strip().startswith('import ') and l.strip() in seen_imports: continue
        seen_imports.add(l.strip()); ded.append(l)
    out = ded
    table = KT_COMPOSER if kt else JAVA_COMPOSER
    names = set()
    for l in lines:
        if l is None: continue
        names.update(re.findall(r'(?<![\w.])(?:androidx\.compose\.runtime\.)?Composer\s+(\$?\w+)\s*[=;,)]', l))
        names.update(re.findall(r'(\$?\w+)\s*:\s*(?:androidx\.compose\.runtime\.)?Composer\b(?![\w.])', l))
        names.update(re.findall(r'(\$?\w+)\s*=\s*\(?\s*\w+\s+as\s+(?:androidx\.compose\.runtime\.)?Composer\b(?![\w.])', l))
        names.update(re.findall(r'(\$?\w+)\s*=\s*\((?:androidx\.compose\.runtime\.)?Composer\)', l))
    names = {n for n in names if n not in ('Composer', 'class', 'import', 'return') and not re.search(r'[cC]omposer', n)}
    recv = RECV if not names else r'(?<![\w.])(\$?[A-Za-z_]*[cC]omposer[A-Za-z0-9_]*|\(\([A-Za-z_.]*Composer\) *\w+\)|' + '|'.join(re.escape(n) for n in sorted(names)) + r')'
    inline_pat = re.compile(r'(?<![\w.])(' + '|'.join(re.escape(k) for k in sorted(IMPORTS, key=len, reverse=True) if '.' in k) + r')\b(?!\.[a-z_]\w*\s*\()')
    def inline_rep(m):
        real = IMPORTS[m.group(1)]
        if kt and real in GENERIC and not m.string[m.end():].startswith('<'):
            return real + GENERIC[real]
        return real
    if re.search(r'androidx\.compose\.runtime\.Composer\b', src): had_composer = True
    if any(re.search(r'(?<![\w.])f0\.o_2\b|(?<![\w.])(runtime|tabFragments)\.Composer\b', l) for l in lines if l is not None): had_composer = True
    for l in [x for x in lines[body_start:] if x is not None]:
        for pat, rep in EXPR:
            l = re.sub(pat, rep['kt' if kt else 'java'], l)
        if not l.lstrip().startswith(('//', '*', '/*')):
            l = inline_pat.sub(inline_rep, l)
        for a, b in renames.items():
            l = re.sub(r'(?<![\w.$])' + re.escape(a) + r'\b', b, l)
        if had_composer and not l.lstrip().startswith(('//', '*', '/*')):
            for pat, rep in table:
                if callable(rep):
                    l = re.sub(recv + pat, lambda m, rep=rep: m.group(1) + rep(type('M', (), {'group': lambda s, i, m=m: m.group(i + 1)})()), l)
                else:
                    l = re.sub(recv + pat, lambda m, rep=rep: m.group(1) + rep, l)
        out.append(l)
    if kt:
        body = out[body_start_new:]
        for l in out[:body_start_new]:
            m = re.match(r'\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*$', l)
            if m and m.group(1) in GENERIC:
                name = m.group(2) or m.group(1).split('.')[-1]; targ = GENERIC[m.group(1)]
                body = [re.sub(r'(:\s*|\bas\??\s+|<\s*|,\s*)' + name + r'(?![\w<.(])', lambda mm: mm.group(1) + name + targ, x) for x in body]
        out = out[:body_start_new] + body
    new = '\n'.join(out)
    if kt and had_composer:
        new = scope_updates(new)
    if 'ComposableLambda' in new or 'b_2' in new:
        body = '\n'.join(out[len(ded):]) if False else None
        new = calls(new, kt, src)
    if new != src:
        open(path, 'w', encoding='utf-8', errors='surrogateescape').write(new)
        return True
    return False

n = 0
for root, _, fs in os.walk(ROOT):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            if rewrite(os.path.join(root, f)): n += 1
print('changed', n)
