// Rewrites the old Android support-library class names in a jar's classes to their AndroidX names,
// in place (the served SmartRefresh 2.0.5, BGA banner and rxlifecycle-android AARs were built against
// the support library; Gradle's jetifier does the same on a device build).
// usage: java -cp <asm>:<asm-commons> tools/Jetify.java DIR   (DIR: the classes unpacked from the jar)
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
    /**
     * Prefix pairs of internal names, tried in order, and the first match wins. Entries ending in
     * "/" move a whole package. The others are class-name prefixes, so "NestedScrolling" also
     * covers NestedScrollingChild and NestedScrollingParent2.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/VelocityTrackerCompat", "androidx/core/view/VelocityTrackerCompat"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /**
     * Swaps only the matched prefix and keeps the rest. For example,
     * "android/support/v4/view/ViewCompat$1" becomes "androidx/core/view/ViewCompat$1". Names with
     * no matching prefix come back unchanged.
     */
    static String map(String name) {
        for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
        return name;
    }

    public static void main(String[] args) throws IOException {
        // ClassRemapper passes every internal name it meets (supertypes, field and method
        // descriptors, signatures, annotations) through this map.
        Remapper remapper = new Remapper() {
            @Override public String map(String internalName) { return Jetify.map(internalName); }
        };
        // Walks args[0] recursively and handles each .class file on its own.
        try (var files = Files.walk(Paths.get(args[0]))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(p);
                // ISO-8859-1 turns each byte into one char, so the ASCII prefix is found in the
                // constant pool. Classes without it are never rewritten.
                if (!new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
                ClassReader reader = new ClassReader(in);
                // Flag 0 copies the stack sizes and the remapped frames instead of computing them,
                // which would need the referenced classes loaded.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                // Overwrites the original class file in place.
                Files.write(p, writer.toByteArray());
            }
        }
    }
}
