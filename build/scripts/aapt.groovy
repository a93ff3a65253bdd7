// Runs in module app (gmavenplus, phase generate-sources). Resource pipeline with Debian's aapt v1:
//  1. android-ext.apk: a tiny "android" package (aapt -x => package id 0x01) declaring the framework attrs that
//     API 35 has but the API-29 framework-res.apk lacks (e.g. android:lStar), at their real ids taken from
//     android.R$attr of the android-all jar. Passed as a second -I so that library declare-styleables that list
//     them (core's ColorStateListItem -> android:lStar) compile and keep their R.styleable index fields.
//  2. aapt package: app res first, then every AAR's filtered res (android-libs/target/aars/*/res-aapt) as
//     overlays (--auto-add-overlay) -> R.java of the app, R.txt, and the binary resource apk for Robolectric.
//  3. One R class per library package, built from the AAR's own R.txt (field names) and the merged R.txt
//     (values) - what AGP does for non-namespaced libraries.
//  4. com/android/tools/test_config.properties for Robolectric's binary-resources mode.
//  5. Classes of test-scoped AARs (androidx.test:monitor from Robolectric) are unpacked into test-classes.
import java.util.zip.ZipFile

String aapt = project.properties['aapt.executable'] ?: 'aapt'
File frameworkRes = new File(project.properties['framework.res'])
File target = new File(project.build.directory)
File work = new File(target, 'aapt'); work.mkdirs()
File genDir = new File(target, 'generated-sources/aapt'); genDir.deleteDir(); genDir.mkdirs()
File aarsDir = new File(project.basedir, '../android-libs/target/aars')
File appRoot = new File(project.properties['app.root']).canonicalFile
File manifest = new File(appRoot, 'src/main/AndroidManifest.xml')
File appRes = new File(appRoot, 'src/main/res')
File assets = new File(appRoot, 'src/main/assets'); if (!assets.exists()) { assets = new File(work, 'assets'); assets.mkdirs() }

def run = { List<String> cmd, File outFile = null ->
    def pb = new ProcessBuilder(cmd).redirectErrorStream(true)
    def p = pb.start(); def text = p.inputStream.getText('UTF-8'); int rc = p.waitFor()
    if (rc != 0) { log.error(text); throw new IllegalStateException("failed (${rc}): ${cmd.take(3).join(' ')} ...") }
    if (outFile) outFile.text = text
    text
}

// ---- 1. android-ext.apk -------------------------------------------------------------------------------
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
File extApk = new File(work, 'android-ext/android-ext.apk')
if (!extApk.exists()) {
    def fw = [] as Set
    run([aapt, 'dump', 'resources', frameworkRes.path]).eachLine { l ->
        def m = l =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+)/
        if (m.find()) fw << m.group(1)
    }
    def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
    def newAttrs = cl.loadClass('android.R$attr').declaredFields.findAll { !fw.contains(it.name) && ((it.getInt(null) >> 16) & 0xffff) == 0x0101 }  // skip staged 0x01b7.. ids
    File extRes = new File(work, 'android-ext/res/values'); extRes.mkdirs()
    new File(extRes, 'attrs.xml').text = '<resources>\n' + newAttrs.collect { "  <attr name=\"${it.name}\"/>" }.join('\n') + '\n</resources>\n'
    new File(extRes, 'public.xml').text = '<resources>\n' + newAttrs.collect { String.format('  <public type="attr" name="%s" id="0x%08x"/>', it.name, it.getInt(null)) }.join('\n') + '\n</resources>\n'
    File extManifest = new File(work, 'android-ext/AndroidManifest.xml')
    extManifest.text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    run([aapt, 'package', '-f', '-x', '-M', extManifest.path, '-S', extRes.parentFile.path, '-F', extApk.path])
    log.info("android-ext.apk: ${newAttrs.size()} framework attrs newer than framework-res.apk")
}

// ---- 2. aapt package ------------------------------------------------------------------------------------
def libs = new File(aarsDir, 'index.txt').readLines().findAll { it }.collect { def p = it.split('\\|'); [dir: new File(aarsDir, p[0]), pkg: p[1], res: p[2] == 'true'] }
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes.path, '-I', extApk.path,
           '-J', genDir.path, '--output-text-symbols', work.path, '-F', new File(work, 'resources.ap_').path,
           '-S', appRes.path]
// aapt v1 knows no "navigation" resource type: it skips res/navigation (aapt's default ignore list plus
// that folder), the graphs are packaged as xml resources from a staging copy, and R.navigation is added
// to the app's R with the same ids.
File navSrc = new File(appRes, 'navigation')
def navNames = []
if (navSrc.isDirectory()) {
    File navStage = new File(work, 'res-nav'); navStage.deleteDir()
    File navXml = new File(navStage, 'xml'); navXml.mkdirs()
    navSrc.eachFileMatch(~/.*\.xml/) { f -> navNames << f.name - '.xml'; new File(navXml, f.name).bytes = f.bytes }
    cmd += ['--ignore-assets', '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:<dir>navigation',
            '-S', navStage.path]
}
libs.findAll { it.res }.each { cmd += ['-S', new File(it.dir, 'res-aapt').path] }
cmd += ['-A', assets.path]
long t0 = System.currentTimeMillis()
run(cmd, new File(work, 'aapt.log'))
log.info("aapt: ${libs.count { it.res }} library res folders merged in ${System.currentTimeMillis() - t0} ms")

// ---- 3b. R.navigation for the graphs packaged as xml ---------------------------------------------------------
if (navNames) {
    String appPkgName = new groovy.xml.XmlSlurper().parse(manifest).@package.text()
    File appR = new File(genDir, appPkgName.replace('.', '/') + '/R.java')
    String r = appR.getText('UTF-8')
    def ids = navNames.collect { n ->
        def m = (r =~ /(?s)public static final class xml \{.*?public static final int ${n}=(0x[0-9a-f]+);/)
        if (!m.find()) throw new IllegalStateException("navigation graph ${n}: no xml id")
        "        public static final int ${n}=${m.group(1)};"
    }
    int at = r.lastIndexOf('}')
    appR.setText(r.substring(0, at) + "    public static final class navigation {\n" + ids.join('\n') + "\n    }\n" + r.substring(at), 'UTF-8')
}

// ---- 3. library R classes -------------------------------------------------------------------------------
def parseRtxt = { File f ->   // "int[] styleable Foo { ... }" / "int attr bar 0x7f010001"
    def m = [:]
    f.eachLine { l -> def p = l.split(' ', 4); if (p.length == 4) m[p[1] + ' ' + p[2]] = [kind: p[0], value: p[3]] }
    m
}
def merged = parseRtxt(new File(work, 'R.txt'))
String appPkg = new groovy.xml.XmlSlurper().parse(manifest).@package.text()
def perPkg = [:].withDefault { [] as LinkedHashSet }
libs.each { lib -> File r = new File(lib.dir, 'R.txt'); if (r.exists() && r.length() > 0 && lib.pkg != appPkg) perPkg[lib.pkg].addAll(parseRtxt(r).keySet()) }
int missing = 0
perPkg.each { String pkg, Set<String> keys ->
    def byType = [:].withDefault { [] }
    keys.each { k ->
        def (type, name) = k.split(' ')
        def v = merged[k]
        if (v == null) {   // e.g. only defined in a dropped -v31 folder, or stale transitive R.txt entry:
            missing++      // keep the field (value 0 / empty) so library code fails soft, not with NoSuchFieldError
            v = type == 'styleable' && !name.contains('_') ? [kind: 'int[]', value: '{ }'] : [kind: 'int', value: '0']
        }
        byType[type] << [name: name, kind: v.kind, value: v.value]
    }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.keySet().sort().each { type ->
        sb << "  public static final class ${type} {\n"
        byType[type].each { f ->
            if (f.kind == 'int[]') sb << "    public static final int[] ${f.name} = ${f.value};\n"
            else sb << "    public static final int ${f.name} = ${f.value};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    File out = new File(genDir, pkg.replace('.', '/') + '/R.java'); out.parentFile.mkdirs(); out.text = sb.toString()
}
log.info("library R classes: ${perPkg.size()} packages" + (missing ? ", ${missing} R.txt entries absent from merged resources (emitted as 0)" : ''))
project.addCompileSourceRoot(genDir.path)

// ---- 4. Robolectric test_config.properties -----------------------------------------------------------------
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_merged_assets'] = assets.absolutePath
props['android_resource_apk'] = new File(work, 'resources.ap_').absolutePath
props['android_custom_package'] = appPkg
cfg.withWriter { props.store(it, 'generated by build/scripts/aapt.groovy') }

// ---- 5. classes of test-scoped AARs onto the test class path --------------------------------------------------
project.artifacts.findAll { it.type == 'aar' && it.scope == 'test' }.each { a ->
    new ZipFile(a.file).withCloseable { zf ->
        def e = zf.getEntry('classes.jar'); if (!e) return
        File tmp = new File(work, "${a.artifactId}-classes.jar"); tmp.withOutputStream { it << zf.getInputStream(e) }
        new groovy.ant.AntBuilder().unzip(src: tmp, dest: project.build.testOutputDirectory) { patternset { exclude(name: 'META-INF/MANIFEST.MF') } }
    }
    log.info("test AAR classes unpacked: ${a}")
}
