#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (no Android SDK or Gradle here).

Puts the classes of the AARs that Maven copied to target/aar on the class path, links the
libraries' and the app's resources with Debian's aapt2 against Debian's framework-res.apk, writes
R.java for the app and for every library package, and tells Robolectric where the linked
resources and the merged manifest are.
"""
import glob
import os
import re
import subprocess
import zipfile

BASE = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.branotor.wellcare.siteattendance"


def run(*args):
    subprocess.run(args, check=True)


def unzip(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if not name.startswith("META-INF/"):
                z.extract(name, dest)


def main():
    main_aars = {os.path.basename(p) for p in glob.glob(os.path.join(T, "aar/main/*.aar"))}
    flat = os.path.join(T, "flat")
    os.makedirs(flat, exist_ok=True)
    res_args, libraries, app_children = [], [], []
    for aar in sorted(glob.glob(os.path.join(T, "aar/all/*.aar"))):
        name = os.path.basename(aar)
        unpacked = os.path.join(T, "aar-x", name[:-4])
        unzip(aar, unpacked)
        is_main = name in main_aars
        classes = os.path.join(T, "classes" if is_main else "test-classes")
        for jar in [os.path.join(unpacked, "classes.jar")] + glob.glob(os.path.join(unpacked, "libs/*.jar")):
            if os.path.exists(jar):
                unzip(jar, classes)
        if not is_main:
            continue
        with open(os.path.join(unpacked, "AndroidManifest.xml"), encoding="utf-8") as f:
            manifest = f.read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        application = re.search(r"<application[^>]*>(.*?)</application>", manifest, re.S)
        if application:
            app_children.append(application.group(1).replace("${applicationId}", APP_PACKAGE))
        res = os.path.join(unpacked, "res")
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(flat, name[:-4] + ".zip")
            run("aapt2", "compile", "--dir", res, "-o", out)
            res_args += ["-R", out]
        r_txt = os.path.join(unpacked, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            libraries.append((package, r_txt))

    app_flat = os.path.join(flat, "app.zip")
    run("aapt2", "compile", "--dir", os.path.join(BASE, "src/main/res"), "-o", app_flat)
    with open(os.path.join(BASE, "src/main/AndroidManifest.xml"), encoding="utf-8") as f:
        manifest = f.read()
    merged = manifest.replace("</application>", "".join(app_children) + "</application>")
    merged_path = os.path.join(T, "AndroidManifest.xml")
    with open(merged_path, "w", encoding="utf-8") as f:
        f.write(merged)

    gen = os.path.join(T, "generated-sources/r")
    apk = os.path.join(T, "resources.ap_")
    symbols = os.path.join(T, "R.txt")
    run("aapt2", "link", "-I", FRAMEWORK, "--manifest", merged_path, "--auto-add-overlay",
        *res_args, "-R", app_flat, "--java", gen, "--output-text-symbols", symbols, "-o", apk)

    values = {}
    with open(symbols, encoding="utf-8") as f:
        for line in f:
            kind, rtype, rname, value = line.rstrip("\n").split(" ", 3)
            values[(rtype, rname)] = (kind, value)
    for package, r_txt in libraries:
        write_library_r(gen, package, r_txt, values)

    config = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (merged_path, apk, APP_PACKAGE))


def write_library_r(gen, package, r_txt, values):
    """A library's R with the ids the app's link gave its resources."""
    types = {}
    with open(r_txt, encoding="utf-8") as f:
        for line in f:
            _, rtype, rname, _ = line.rstrip("\n").split(" ", 3)
            if (rtype, rname) in values:
                types.setdefault(rtype, []).append((rname,) + values[(rtype, rname)])
    lines = ["package %s;" % package, "public final class R {"]
    for rtype, entries in sorted(types.items()):
        lines.append("  public static final class %s {" % rtype)
        for rname, kind, value in entries:
            lines.append("    public static %s %s = %s;" % (kind, rname, value))
        lines.append("  }")
    lines.append("}")
    directory = os.path.join(gen, *package.split("."))
    os.makedirs(directory, exist_ok=True)
    with open(os.path.join(directory, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    main()
