// Rewrites the old Android support-library names in the given class folders to their AndroidX
// names (the two unpacked libraries that predate AndroidX), in place. Run by android-resources.sh.
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites every .class file under each folder given as an argument, replacing type names that
 * start with a key of PREFIXES by that key's value. The anonymous Remapper does the name lookup.
 * ASM reads each class, passes it through a ClassRemapper that uses this remapper, and writes the
 * result over the same file.
 */
public class Jetify {
    /**
     * Keys overlap, as with v4/content/ and v4/content/res/, and this map has no fixed order, so
     * map() picks the longest matching key rather than the first one found.
     */
    static final Map<String, String> PREFIXES = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/v4/content/res/", "androidx/core/content/res/"),
            Map.entry("android/support/v4/content/", "androidx/core/content/"),
            Map.entry("android/support/v4/graphics/drawable/", "androidx/core/graphics/drawable/"),
            Map.entry("android/support/v4/graphics/", "androidx/core/graphics/"),
            Map.entry("android/support/v4/view/animation/", "androidx/core/view/animation/"),
            Map.entry("android/support/v4/util/", "androidx/collection/"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"),
            Map.entry("android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"),
            Map.entry("android/support/v7/widget/", "androidx/appcompat/widget/"));

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            // Example: android/support/v7/widget/RecyclerView$Adapter matches both v7/widget/ and
            // v7/widget/RecyclerView; the longer key wins, giving
            // androidx/recyclerview/widget/RecyclerView$Adapter. A name with no matching key comes
            // back unchanged.
            @Override public String map(String name) {
                String best = null;
                for (String prefix : PREFIXES.keySet()) {
                    if (name.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
                }
                return best == null ? name : PREFIXES.get(best) + name.substring(best.length());
            }
        };
        for (String folder : args) {
            List<Path> classes;
            // The walk stream is closed and all paths are collected before any file is rewritten.
            try (Stream<Path> walk = Files.walk(Paths.get(folder))) {
                classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                // Flag 0 makes ASM compute neither max stack sizes nor frames; only names change
                // here, so the values read from the file are written back as they are.
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
                // Running the tool again changes nothing, because mapped names start with
                // androidx/ and so match no key.
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
