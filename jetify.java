/*
 * Rewrites each JAR named on the command line in place, so that its class files refer to the
 * AndroidX classes mapped in CLASSES instead of the old support-library ones. Every entry is
 * copied into a sibling ".tmp" archive, and only ".class" entries pass through rewrite. The
 * temporary archive then replaces the original. rewrite parses only the constant pool and
 * substitutes names inside UTF-8 constants, so every constant keeps its index and the bytes after
 * the pool copy over unchanged.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build step of aapt.sh (java jetify.java JAR...): what Gradle's jetifier does for a library built
 * on the old support library (com.sothree.slidinguppanel 3.4.0): rewrites, in place, the support
 * classes its bytecode names to their AndroidX classes (same members), in every class file's
 * constant pool.
 */
public class jetify {
    /**
     * Replacement is by substring, so descriptors such as
     * "Landroid/support/v7/widget/RecyclerView;" and nested names such as "RecyclerView$Adapter"
     * are rewritten too; the LinkedHashMap applies the pairs in the order listed.
     */
    private static final Map<String, String> CLASSES = new LinkedHashMap<>();

    static {
        CLASSES.put("android/support/v4/view/MotionEventCompat", "androidx/core/view/MotionEventCompat");
        CLASSES.put("android/support/v4/view/VelocityTrackerCompat", "androidx/core/view/VelocityTrackerCompat");
        CLASSES.put("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat");
        CLASSES.put("android/support/v4/widget/ScrollerCompat", "androidx/core/widget/ScrollerCompat");
        CLASSES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        for (String arg : args) {
            // The temporary file sits beside the JAR, so the final move stays within one
            // directory.
            Path jar = Path.of(arg), out = Path.of(arg + ".tmp");
            try (ZipFile in = new ZipFile(jar.toFile());
                 ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(out))) {
                for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    byte[] bytes;
                    try (InputStream is = in.getInputStream(entry)) {
                        bytes = is.readAllBytes();
                    }
                    // A fresh entry keeps only the name, so the copy gets ZipOutputStream's
                    // default method and new sizes rather than the source entry's.
                    zip.putNextEntry(new ZipEntry(entry.getName()));
                    zip.write(entry.getName().endsWith(".class") ? rewrite(bytes) : bytes);
                    zip.closeEntry();
                }
            }
            // This runs only after both archives are closed; if anything above throws, the
            // original JAR is left as it was.
            Files.move(out, jar, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Copies the class file, with the support names in its UTF-8 constants replaced. */
    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        // Magic number, then the minor and major versions.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The pool count is one more than the number of slots used, and slot 0 is unused, hence
        // the loop from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: // Utf8
                    // readUTF and writeUTF use the same length-prefixed modified UTF-8 as class
                    // files, so the length is rewritten to fit the new text.
                    String text = in.readUTF();
                    for (Map.Entry<String, String> name : CLASSES.entrySet()) {
                        text = text.replace(name.getKey(), name.getValue());
                    }
                    out.writeUTF(text);
                    break;
                case 7: case 8: case 16: case 19: case 20: // Class, String, MethodType, Module, Package
                    out.writeShort(in.readUnsignedShort());
                    break;
                // A reference-kind byte followed by a two-byte index.
                case 15: // MethodHandle
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 5: case 6: // Long, Double: two slots
                    out.writeLong(in.readLong());
                    // Long and Double fill two slots; for example, a Long at slot 3 puts the next
                    // entry at slot 5.
                    i++;
                    break;
                // Four bytes: an Integer or Float value, or two two-byte indices.
                default: // Integer, Float, Fieldref, Methodref, InterfaceMethodref, NameAndType, (Invoke)Dynamic
                    out.writeInt(in.readInt());
            }
        }
        // Flags, fields, methods and attributes refer to constants only by index, so they are
        // copied as they are.
        in.transferTo(out);
        return buffer.toByteArray();
    }
}
