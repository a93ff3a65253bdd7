// Runs in module app (gmavenplus, phase generate-sources, before aapt.groovy).
// Mirrors ${app.root}/src/main/java into target/src-in, leaving out every Ant pattern listed in the
// stay-out file (one a line, '#' starts a comment; paths relative to src/main/java). With -Pall the
// property stay.out is empty and everything is mirrored. Both compilers then read target/src-in only.
File root = new File(project.properties['app.root']).canonicalFile
File src = new File(root, 'src/main/java')
File mirror = new File(project.build.directory, 'src-in')
String listPath = project.properties['stay.out']
def patterns = []
if (listPath) {
    new File(listPath).eachLine { l -> l = l.replaceAll(/#.*/, '').trim(); if (l) patterns << l }
}
File excludes = new File(project.build.directory, 'stay-out.patterns')
excludes.parentFile.mkdirs()
excludes.text = patterns.join('\n') + '\n'
def ant = new groovy.ant.AntBuilder()
ant.project.buildListeners.each { it.messageOutputLevel = 1 }
ant.sync(todir: mirror, granularity: 2000) {
    fileset(dir: src) { if (patterns) excludesfile(name: excludes.path) }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(mirror.path)
log.info("sources: ${patterns.size()} stay-out patterns; compiling ${mirror}")
// Stand-ins (stubs/, see README): stubs/java holds SDK stand-ins compiled with the app; stubs/server
// holds the stand-in backend, compiled with the tests (the start command and the tests run it).
File stubsMain = new File(root, 'stubs/java')
if (stubsMain.isDirectory()) project.addCompileSourceRoot(stubsMain.path)
File stubsServer = new File(root, 'stubs/server')
if (stubsServer.isDirectory()) project.addTestCompileSourceRoot(stubsServer.path)
// stubs/native: the stand-in for the missing native library nativecore, built with the machine's gcc
// into target/native (on java.library.path for the tests, see build/app/pom.xml).
File nativeBuild = new File(root, 'stubs/native/build.sh')
if (nativeBuild.isFile()) {
    def p = new ProcessBuilder('sh', nativeBuild.path, new File(project.build.directory, 'native').path).redirectErrorStream(true).start()
    String out = p.inputStream.text
    if (p.waitFor() != 0) throw new IllegalStateException('stubs/native/build.sh failed:\n' + out)
}
// Both compilers recompile every source each build: start from an empty class folder, so no class
// of a file that has since left the build (stay-out) is still found on the class path.
new File(project.build.outputDirectory).deleteDir()
