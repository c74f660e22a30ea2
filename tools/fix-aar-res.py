"""Rewrites the few resource forms of newer AARs that Debian's aapt (v1) can't read, in place under target/aar:
<id name=".."/> becomes <item type="id" name=".."/>, a format on an android: attribute is dropped, and a layout's
reference to an id it declares further down (@id/x) declares it (@+id/x)."""
import pathlib, re, sys

for f in pathlib.Path(sys.argv[1]).glob("*/res/values*/*.xml"):
    t = f.read_text(encoding="utf-8")
    n = re.sub(r'<id name="', '<item type="id" name="', t)
    n = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', n)
    if n != t:
        f.write_text(n, encoding="utf-8")

for f in pathlib.Path(sys.argv[1]).glob("*/res/layout*/*.xml"):
    t = f.read_text(encoding="utf-8")
    n = t.replace('"@id/', '"@+id/')
    if n != t:
        f.write_text(n, encoding="utf-8")
