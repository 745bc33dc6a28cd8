// Build step (run by tools/android-res.sh): a few served AARs (SmartRefreshLayout v2, BGABanner,
// RxLifecycle) were compiled against the old Android support library and are published for
// Gradle's Jetifier. This rewrites their references to the AndroidX/Material classes in
// target/classes, as Jetifier would. Usage: java -cp asm.jar:asm-commons.jar tools/Jetify.java DIR
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class Jetify {
    /** Old name (a class, or a package prefix ending in '/') to its AndroidX name. */
    static final Map<String, String> MAP = new LinkedHashMap<>();

    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity");
        MAP.put("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager");
        MAP.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    }

    static String mapName(String name) {
        for (Map.Entry<String, String> e : MAP.entrySet()) {
            String from = e.getKey();
            if (from.endsWith("/")) {
                if (name.startsWith(from)) return e.getValue() + name.substring(from.length());
            } else if (name.equals(from) || name.startsWith(from + "$")) {
                return e.getValue() + name.substring(from.length());
            }
        }
        return name;
    }

    public static void main(String[] args) throws IOException {
        Path root = Path.of(args[0]);
        byte[] marker = "android/support/".getBytes(StandardCharsets.ISO_8859_1);
        boolean[] changed = {false};
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                String mapped = mapName(internalName);
                if (!mapped.equals(internalName)) changed[0] = true;
                return mapped;
            }
        };
        int[] count = {0};
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(p -> p.toString().endsWith(".class"))
                    .filter(p -> !root.relativize(p).toString().startsWith("android/support/"))
                    .forEach(p -> {
                        try {
                            byte[] bytes = Files.readAllBytes(p);
                            if (indexOf(bytes, marker) < 0) return;
                            changed[0] = false;
                            ClassWriter writer = new ClassWriter(0);
                            new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                            if (changed[0]) {
                                Files.write(p, writer.toByteArray());
                                count[0]++;
                            }
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    });
        }
        System.out.println("jetify: " + count[0] + " classes rewritten");
    }

    static int indexOf(byte[] data, byte[] pattern) {
        outer:
        for (int i = 0; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
