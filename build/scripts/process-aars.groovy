// Runs in module android-libs (gmavenplus, phase process-resources).
// For every resolved AAR: unpack it to target/aars/<group>_<artifact>, merge classes.jar and libs/*.jar into
// target/classes (renaming META-INF/*.kotlin_module so that equally named ones don't overwrite each other),
// filter its res/ for aapt v1 (see AaptResFilter), and write target/aars/index.txt (dir|package|res) in
// dependency-declaration order.
import java.util.zip.ZipFile

def base = new File(project.build.directory, 'aars')
def classesDir = new File(project.build.outputDirectory)
classesDir.mkdirs()
def filter = new GroovyShell(this.class.classLoader).parse(new File(project.basedir, '../scripts/AaptResFilter.groovy'))

def unzip = { File zip, File dest, Closure<String> rename ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.directory) return
            String name = rename(e.name)
            if (name == null) return
            File f = new File(dest, name)
            f.parentFile.mkdirs()
            f.withOutputStream { os -> os << zf.getInputStream(e) }
        }
    }
}

def lines = []
def aars = project.artifacts.findAll { it.type == 'aar' }
aars.each { a ->
    String name = "${a.groupId}_${a.artifactId}"
    File dir = new File(base, name)
    File stamp = new File(dir, '.unpacked-' + a.version)
    if (!stamp.exists()) {
        dir.deleteDir()
        unzip(a.file, dir, { it })
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        jars.findAll { it.exists() }.each { jar ->
            unzip(jar, classesDir, { String n ->
                if (n == 'META-INF/MANIFEST.MF' || n ==~ /META-INF\/.*\.(SF|RSA|DSA)/) return null
                if (n.startsWith('META-INF/') && n.endsWith('.kotlin_module')) return 'META-INF/' + name + '__' + n.substring(9)
                n
            })
        }
        File res = new File(dir, 'res')
        if (res.isDirectory()) filter.filter(res, new File(dir, 'res-aapt'), log)
        stamp.text = a.file.path
    }
    def manifest = new groovy.xml.XmlSlurper().parse(new File(dir, 'AndroidManifest.xml'))
    String pkg = manifest.@package.text()
    boolean hasRes = new File(dir, 'res-aapt').isDirectory() && new File(dir, 'res-aapt').list().length > 0
    lines << "${name}|${pkg}|${hasRes}"
}
new File(base, 'index.txt').text = lines.join('\n') + '\n'
log.info("android-libs: ${aars.size()} AARs unpacked into ${classesDir}, index at ${base}/index.txt")
