import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step run by exec-maven-plugin before build/AndroidRes.java, with the jetifier (copied to
 * target/jetifier by maven-dependency-plugin) as its only class path:
 * {@code java -cp target/jetifier/* build/Jetify.java AAR_DIR CACHE_DIR PREFIX...}.
 * Rewrites in place each AAR of AAR_DIR whose file name starts with a PREFIX from android.support to
 * AndroidX (classes, resources, manifest). A jetified AAR is kept in CACHE_DIR under the input's
 * SHA-256 and reused while the input is the same.
 */
public class Jetify {
  public static void main(String[] args) throws Exception {
    Path dir = Paths.get(args[0]);
    Path cache = Paths.get(args[1]);
    List<String> prefixes = List.of(args).subList(2, args.length);
    if (!Files.isDirectory(dir)) return;
    List<Path> aars;
    try (Stream<Path> s = Files.list(dir)) {
      aars = s.filter(p -> p.toString().endsWith(".aar"))
          .filter(p -> prefixes.stream().anyMatch(x -> p.getFileName().toString().startsWith(x)))
          .sorted().collect(Collectors.toList());
    }
    Files.createDirectories(cache);
    Set<FileMapping> todo = new HashSet<>();
    for (Path aar : aars) {
      Path out = cache.resolve(sha256(aar) + ".aar");
      if (!Files.exists(out)) todo.add(new FileMapping(aar.toFile(), out.toFile()));
    }
    if (!todo.isEmpty()) {
      Config config = ConfigParser.INSTANCE.loadDefaultConfig();
      Processor processor = Processor.Companion.createProcessor4(config, false, false, true, false, true, null,
          TimestampsPolicy.Companion.getKEEP_PREVIOUS());
      processor.transform2(todo, true, false);
    }
    for (Path aar : aars) {
      Files.copy(cache.resolve(sha256(aar) + ".aar"), aar, StandardCopyOption.REPLACE_EXISTING);
    }
    System.out.println("[jetify] " + aars.size() + " AAR(s) jetified, " + todo.size() + " of them anew");
  }

  static String sha256(Path p) throws Exception {
    byte[] d = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(p));
    StringBuilder sb = new StringBuilder();
    for (byte b : d) sb.append(String.format("%02x", b));
    return sb.toString();
  }
}
