/*
 * Prepares Android resources for a build. It unpacks classes.jar from each aar, reads every
 * resource id in R.java and scans the Java sources for drawables that must be frame animations. It
 * then writes a res-gen directory of placeholder drawables, sounds and ids, plus a public.xml that
 * pins each resource to its R.java id. aapt packages src/main/res together with res-gen, and its
 * R.txt is checked line by line against R.java, so any mismatch ends the build with exit 1. The
 * static maps r, styleArrays and animated are filled first and then read by generate, png and
 * compareRTxt.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipFile;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Build-time Android resource step: aar classes, generated resources (ids, public ids, placeholder
 * drawables and sounds), aapt, a check of aapt's R.txt against R.java, and Robolectric's config.
 * Usage: java tools/ResGen.java <basedir> <targetdir>
 */
public class ResGen {
	/**
	 * parseR takes the text after each match as that class's body, up to the next inner class's
	 * match.
	 */
	static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
	/**
	 * Matches decimal or hex constants such as "int icon=0x7f020001;". Styleable index fields
	 * match too and land under "styleable".
	 */
	static final Pattern INT = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|\\d+)\\s*;");
	/**
	 * The value list stops at the first closing brace and is captured without the braces.
	 */
	static final Pattern ARRAY = Pattern.compile("int\\s*\\[\\]\\s*(\\w+)\\s*=\\s*\\{([^}]*)\\}");
	/**
	 * Greedy, so the split is at the last underscore followed by a known suffix: "btn_ok_pressed"
	 * gives base "btn_ok" and state "pressed".
	 */
	static final Pattern STATE = Pattern.compile("(.+)_(p|press|pressed|down|selected|sel|s|on|lock|off|disabled|grey|empty|normal)");
	/**
	 * "walkn12" gives stem "walk" and frame 12.
	 */
	static final Pattern FRAME = Pattern.compile("(.+)n(\\d+)");
	static final Font FONT = new Font("DejaVu Sans", Font.BOLD, 30);
	/**
	 * Every placeholder PNG is 120 by 80 pixels. Labels start at the 30-point font and shrink to
	 * fit.
	 */
	static final int W = 120, H = 80;

	/** type -> (name -> id) from R.java; styleable arrays and indices kept apart */
	static Map<String, Map<String, Integer>> r = new TreeMap<>();
	/**
	 * Styleable array name mapped to its values in order. Keyed by name alone, across all R
	 * classes.
	 */
	static Map<String, List<Integer>> styleArrays = new TreeMap<>();
	/** drawables handed to BasicPage.setAnime(view, drawable, isAnime), or to a two-argument setAnime of a view that play_anima
	 * plays: the code casts those views' backgrounds to AnimationDrawable */
	static final Pattern ANIME = Pattern.compile("setAnime\\(\\s*R\\.id\\.(\\w+)\\s*,\\s*R\\.drawable\\.(\\w+)\\s*([,)])");
	static final Pattern PLAYED = Pattern.compile("play_anima\\(\\s*new int\\s*\\[\\s*\\]\\s*\\{([^}]*)\\}");
	/**
	 * Drawable names that generate must write as animation-list XML, even when R has no frames for
	 * them.
	 */
	static Set<String> animated = new HashSet<>();

	public static void main(String[] args) throws Exception {
		System.setProperty("java.awt.headless", "true");
		Path base = Path.of(args[0]).toAbsolutePath(), target = Path.of(args[1]).toAbsolutePath();
		Path rJava = base.resolve("src/main/java/com/pelvodex/main/R.java"), res = base.resolve("src/main/res");
		Path gen = target.resolve("res-gen"), stamp = target.resolve("res-gen.stamp"), manifest = base.resolve("src/main/AndroidManifest.xml");
		extractAars(target.resolve("aars"));
		parseR(Files.readString(rJava));
		StringBuilder code = new StringBuilder();
		try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
			// Sources are decoded as ISO-8859-1 so any byte sequence reads without error. The
			// patterns only look at ASCII text.
			for (Path p : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".java"))::iterator)
				code.append(new String(Files.readAllBytes(p), "ISO-8859-1"));
		}
		Set<String> played = new HashSet<>();
		PLAYED.matcher(code).results().forEach(m -> played.addAll(List.of(m.group(1).replaceAll("\\s|R\\.id\\.", "").split(","))));
		// Group 3 is the character after the drawable argument: "," marks the three-argument call,
		// and ")" the two-argument one.
		ANIME.matcher(code).results().filter(m -> m.group(3).equals(",") || played.contains(m.group(1))).forEach(m -> animated.add(m.group(2)));

		String generated;
		// The stamp stores the sorted list, for example "[a_xml, b]". A change in which drawables
		// are animated forces regeneration even when no file is newer.
		String animeKey = animated.stream().sorted().toList().toString();
		long newest = Math.max(mtime(rJava), Math.max(mtime(base.resolve("tools/ResGen.java")), newestUnder(res)));
		// Reuses res-gen only when the stamp is strictly newer than R.java, this tool and every
		// path under res. Absent paths count as time 0.
		if (Files.exists(stamp) && mtime(stamp) > newest && Files.readString(stamp).equals(animeKey)) {
			generated = "resources up to date";
		} else {
			generated = generate(res, gen);
			// Written only after generate returns, so a run that throws leaves the stamp
			// untouched.
			Files.writeString(stamp, animeKey);
		}

		Path out = target.resolve("aapt-r"), apk = target.resolve("resources.ap_");
		Files.createDirectories(out);
		List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--no-crunch", "--auto-add-overlay", "-M", manifest.toString()));
		// The source tree is optional; without it aapt packages only the generated resources.
		if (Files.isDirectory(res))
			cmd.addAll(List.of("-S", res.toString()));
		// -J and --output-text-symbols both write into aapt-r, which is where compareRTxt reads
		// R.txt.
		cmd.addAll(List.of("-S", gen.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
				"-F", apk.toString(), "-J", out.toString(), "--output-text-symbols", out.toString()));
		// A non-zero exit stops the build with status 1 before R.txt is read.
		if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) {
			System.err.println("ResGen: aapt failed");
			System.exit(1);
		}
		int checked = compareRTxt(out.resolve("R.txt"));

		// The file goes under test-classes so tests find it on their classpath. It names the
		// packaged resources, the manifest and the package.
		Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
		Files.createDirectories(props.getParent());
		Files.writeString(props, "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + manifest
				+ "\nandroid_custom_package=com.pelvodex.main\n");
		System.out.println("ResGen: " + generated + "; aapt ok; R.txt matches R.java (" + checked + " entries)");
	}

	/**
	 * Each name.aar in dir yields name.jar beside it, copied from its classes.jar and replacing an
	 * earlier copy. A missing dir does nothing.
	 */
	static void extractAars(Path dir) throws IOException {
		if (!Files.isDirectory(dir))
			return;
		try (Stream<Path> s = Files.list(dir)) {
			for (Path aar : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".aar"))::iterator) {
				Path jar = dir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ".jar"));
				try (ZipFile zip = new ZipFile(aar.toFile()); InputStream in = zip.getInputStream(zip.getEntry("classes.jar"))) {
					Files.copy(in, jar, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	/**
	 * Two passes: first record each inner class name, skipping the outer R, with the offset where
	 * its body starts; then scan each slice for arrays and ints.
	 */
	static void parseR(String src) {
		Matcher c = CLASS.matcher(src);
		List<Integer> starts = new ArrayList<>();
		List<String> types = new ArrayList<>();
		while (c.find()) {
			if (!c.group(1).equals("R")) {
				types.add(c.group(1));
				starts.add(c.end());
			}
		}
		for (int i = 0; i < types.size(); i++) {
			// The slice for class i ends at class i+1's body start. The next header it takes in
			// holds no int constant, so no entry is credited to the wrong type.
			String body = src.substring(starts.get(i), i + 1 < types.size() ? starts.get(i + 1) : src.length());
			Map<String, Integer> m = r.computeIfAbsent(types.get(i), k -> new TreeMap<>());
			Matcher a = ARRAY.matcher(body);
			while (a.find()) {
				List<Integer> vals = new ArrayList<>();
				for (String v : a.group(2).split(","))
					if (!v.isBlank())
						vals.add(parseInt(v.trim()));
				styleArrays.put(a.group(1), vals);
			}
			Matcher e = INT.matcher(body);
			while (e.find())
				m.put(e.group(1), parseInt(e.group(2)));
		}
	}

	static int parseInt(String v) {
		// "0x7f020001" gives 2130837505. Unsigned parsing lets values above 0x7fffffff wrap to
		// negative ints, as Java hex literals do.
		return v.startsWith("0x") || v.startsWith("0X") ? Integer.parseUnsignedInt(v.substring(2), 16) : Integer.parseInt(v);
	}

	static long mtime(Path p) throws IOException {
		return Files.exists(p) ? Files.getLastModifiedTime(p).toMillis() : 0;
	}

	static long newestUnder(Path dir) throws IOException {
		if (!Files.exists(dir))
			return 0;
		try (Stream<Path> s = Files.walk(dir)) {
			// The walk includes dir itself, so the stream is never empty.
			return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
		}
	}

	/** Writes res-gen and returns a summary of what it made. */
	static String generate(Path res, Path gen) throws Exception {
		if (Files.exists(gen))
			try (Stream<Path> s = Files.walk(gen)) {
				// Reverse order visits children before their parents, so each directory is already
				// empty when it is deleted.
				s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		// type -> (name with '.' as '_' -> name as defined), for files and values in src/main/res
		Map<String, Map<String, String>> defined = new HashMap<>();
		File[] dirs = res.toFile().listFiles(File::isDirectory);
		for (File d : dirs == null ? new File[0] : dirs) {
			// Strips qualifiers: "drawable-hdpi" gives type "drawable".
			String type = d.getName().split("-")[0];
			for (File f : d.listFiles(File::isFile)) {
				if (type.equals("values") && f.getName().endsWith(".xml"))
					parseValues(f, defined);
				else if (!type.equals("values"))
					define(defined, type, f.getName().replaceAll("\\..*", ""));
			}
		}
		Map<String, Integer> drawables = r.getOrDefault("drawable", Map.of()), raws = r.getOrDefault("raw", Map.of());
		Map<String, String> drawFiles = defined.getOrDefault("drawable", Map.of()), rawFiles = defined.getOrDefault("raw", Map.of());
		List<String> pngs = new ArrayList<>();
		int lists = 0, wavs = 0;
		Files.createDirectories(gen.resolve("values"));
		Files.createDirectories(gen.resolve("drawable"));
		for (String name : drawables.keySet()) {
			if (drawFiles.containsKey(name))
				continue;
			// NAME_xml stands for the animation of the frames NAMEn1..K too
			String frames = name.endsWith("_xml") && drawables.containsKey(name.substring(0, name.length() - 4) + "n1") ? name.substring(0, name.length() - 4) : name;
			int k = 0;
			while (drawables.containsKey(frames + "n" + (k + 1)))
				k++;
			if (k == 0 && !animated.contains(name)) {
				pngs.add(name);
				continue;
			}
			StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<animation-list xmlns:android=\"http://schemas.android.com/apk/res/android\" android:oneshot=\"false\">\n");
			// an animated drawable with no frames in R: two plain frames of its colour, light and dark
			for (int i = 0; k == 0 && i < 2; i++)
				x.append("\t<item android:duration=\"300\"><shape><solid android:color=\"#").append(String.format("%06x",
						Color.getHSBColor((mix(name) & 0xffff) / 65536f, 0.8f, i == 0 ? 0.92f : 0.55f).getRGB() & 0xffffff)).append("\"/></shape></item>\n");
			// Frames refer to the NAMEn1..K drawables, which become PNGs in their own turn.
			for (int i = 1; i <= k; i++)
				x.append("\t<item android:drawable=\"@drawable/").append(frames).append("n").append(i).append("\" android:duration=\"200\"/>\n");
			Files.writeString(gen.resolve("drawable/" + name + ".xml"), x.append("</animation-list>\n"));
			lists++;
		}
		// Drawn in parallel; each task writes only its own file and reads the shared map. png
		// wraps IOException because the lambda cannot throw it.
		pngs.parallelStream().forEach(n -> png(n, gen.resolve("drawable/" + n + ".png"), drawables));
		for (String name : raws.keySet()) {
			if (rawFiles.containsKey(name))
				continue;
			Files.createDirectories(gen.resolve("raw"));
			// 1600 samples at 8 kHz is 0.2 s of silence.
			Files.write(gen.resolve("raw/" + name + ".wav"), silentWav(1600));
			wavs++;
		}
		StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		// Every R.java id is declared and also marked defined, so public.xml can pin it.
		for (String id : r.getOrDefault("id", Map.of()).keySet()) {
			ids.append("\t<item type=\"id\" name=\"").append(id).append("\"/>\n");
			define(defined, "id", id);
		}
		Files.writeString(gen.resolve("values/ids.xml"), ids.append("</resources>\n"));
		// Added after the files are written, so generated drawables and raws get public entries
		// too. putIfAbsent keeps the name spelled as in res.
		drawables.keySet().forEach(n -> define(defined, "drawable", n));
		raws.keySet().forEach(n -> define(defined, "raw", n));

		StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		StringBuilder missing = new StringBuilder();
		int publics = 0;
		// Styleable entries are arrays and attribute indices, not resource ids, so none go into
		// public.xml.
		for (var t : r.entrySet()) {
			if (t.getKey().equals("styleable"))
				continue;
			Map<String, String> have = defined.getOrDefault(t.getKey(), Map.of());
			int absent = 0;
			// Sorted by id. A name R.java has but no resource defines is counted in absent, not
			// written, and reported below.
			for (var e : t.getValue().entrySet().stream().sorted(Map.Entry.comparingByValue()).toList()) {
				String name = have.get(e.getKey());
				if (name == null) {
					absent++;
					continue;
				}
				pub.append("\t<public type=\"").append(t.getKey()).append("\" name=\"").append(name)
						.append("\" id=\"0x").append(Integer.toHexString(e.getValue())).append("\"/>\n");
				publics++;
			}
			if (absent > 0)
				missing.append(" ").append(t.getKey()).append(" ").append(absent);
		}
		Files.writeString(gen.resolve("values/public.xml"), pub.append("</resources>\n"));
		if (missing.length() > 0)
			System.out.println("ResGen: R entries with no resource yet:" + missing);
		return "generated " + pngs.size() + " png, " + lists + " animation-list, " + wavs + " wav, "
				+ r.getOrDefault("id", Map.of()).size() + " ids, " + publics + " public";
	}

	static void define(Map<String, Map<String, String>> defined, String type, String name) {
		// The key uses '_' for '.', matching R.java field names: style "Theme.Dark" is keyed
		// "Theme_Dark" but written as "Theme.Dark".
		defined.computeIfAbsent(type, k -> new HashMap<>()).putIfAbsent(name.replace('.', '_'), name);
	}

	/**
	 * Only direct children of the root with a name count. A declare-styleable adds its own attrs,
	 * skipping prefixed ones like "android:x".
	 */
	static void parseValues(File f, Map<String, Map<String, String>> defined) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element e) || e.getAttribute("name").isEmpty())
				continue;
			String tag = e.getTagName();
			if (tag.equals("declare-styleable")) {
				for (Node a = e.getFirstChild(); a != null; a = a.getNextSibling())
					if (a instanceof Element attr && attr.getTagName().equals("attr") && !attr.getAttribute("name").contains(":"))
						define(defined, "attr", attr.getAttribute("name"));
				continue;
			}
			// An item takes its type attribute; string-array and integer-array become "array"; any
			// other tag is its own type.
			String type = tag.equals("item") ? e.getAttribute("type") : tag.endsWith("array") ? "array" : tag;
			define(defined, type, e.getAttribute("name"));
		}
	}

	/** A placeholder PNG: one solid shape coloured from the name, with the name's last part on it. */
	static void png(String name, Path file, Map<String, Integer> drawables) {
		String base = name, state = "";
		Matcher s = STATE.matcher(name);
		if (s.matches()) {
			base = s.group(1);
			state = s.group(2);
		}
		Matcher f = FRAME.matcher(base);
		// A frame number counts only when the stem has an n1 frame in R, so "walkn2" is frame 2
		// only if "walkn1" exists.
		int index = f.matches() && drawables.containsKey(f.group(1) + "n1") ? Integer.parseInt(f.group(2)) : 0;
		// Frames share the stem's hue and each step shifts it by 0.382 of the wheel; getHSBColor
		// uses only the fractional part.
		float hue = (mix(index > 0 ? f.group(1) : base) & 0xffff) / 65536f + index * 0.382f;
		boolean back = name.contains("background") || name.contains("bg") || name.endsWith("back");
		float sat = back ? 0.18f : 0.8f, bright = back ? 1f : 0.92f;
		// A plain shape is saturation 0.8, brightness 0.92. A pressed-like state drops brightness
		// to about 0.51; a disabled-like state gives saturation 0.2 and brightness about 0.55.
		if (state.matches("p|press|pressed|down|selected|sel|s|on"))
			bright *= 0.55f;
		else if (state.matches("lock|off|disabled|grey|empty")) {
			sat *= 0.25f;
			bright *= 0.6f;
		}
		Color fill = Color.getHSBColor(hue, sat, bright);
		BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setColor(fill);
		// Backgrounds are always rounded rectangles. Even frames are ellipses; other names pick by
		// bit 16 of mix(base).
		boolean ellipse = !back && (index > 0 ? index % 2 == 0 : (mix(base) & 0x10000) != 0);
		g.fill(ellipse ? new Ellipse2D.Float(1, 1, W - 2, H - 2) : new RoundRectangle2D.Float(3, 3, W - 6, H - 6, 24, 24));
		// Searches for the last underscore inside the base, stepping left while fewer than three
		// characters follow it. "btn_ok_pressed" gives "ok_pressed", and "main_bg" gives the whole
		// name, since cut reaches -1.
		int cut = name.lastIndexOf('_', base.length() - 1);
		while (cut > 0 && name.length() - cut < 4)
			cut = name.lastIndexOf('_', cut - 1);
		String word = name.substring(cut + 1);
		g.setFont(FONT);
		FontMetrics fm = g.getFontMetrics();
		// An ellipse's sides curve in, so it leaves more margin. A 200 px word with 106 px of room
		// scales 30 pt to 15.9 pt, never below 8.
		float room = ellipse ? W - 28 : W - 14;
		if (fm.stringWidth(word) > room) {
			g.setFont(FONT.deriveFont(Math.max(8f, FONT.getSize2D() * room / fm.stringWidth(word))));
			fm = g.getFontMetrics();
		}
		// Weighted luminance: a light fill gets dark text, anything else white.
		double lum = 0.299 * fill.getRed() + 0.587 * fill.getGreen() + 0.114 * fill.getBlue();
		g.setColor(lum > 150 ? new Color(0x202020) : Color.WHITE);
		// Centres the line box vertically and places the baseline at its ascent.
		g.drawString(word, (W - fm.stringWidth(word)) / 2f, (H - fm.getHeight()) / 2f + fm.getAscent());
		g.dispose();
		try {
			ImageIO.write(img, "png", file.toFile());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Scrambles String.hashCode so names one character apart still get distant values. Callers use
	 * the low 16 bits for hue and bit 16 for shape.
	 */
	static int mix(String s) {
		int h = s.hashCode();
		h ^= h >>> 16;
		h *= 0x85ebca6b;
		h ^= h >>> 13;
		h *= 0xc2b2ae35;
		return h ^ (h >>> 16);
	}

	/** A silent 8 kHz mono 16-bit PCM WAV of the given number of samples. */
	static byte[] silentWav(int samples) {
		// allocate zero-fills, so the sample data is silence. For 1600 samples the result is 3244
		// bytes.
		ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
		// PCM format 1, one channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2, 16 bits.
		b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
				.putShort((short) 2).putShort((short) 16);
		b.put("data".getBytes()).putInt(samples * 2);
		return b.array();
	}

	/** Checks every entry of aapt's R.txt against R.java; prints each difference and exits 1 if any. */
	static int compareRTxt(Path rTxt) throws IOException {
		List<String> diffs = new ArrayList<>();
		List<String> lines = Files.readAllLines(rTxt);
		for (String line : lines) {
			// Lines look like "int drawable icon 0x7f020001" or "int[] styleable Foo { 0x1, 0x2
			// }". The limit 4 keeps the whole array list in p[3]. Lines with fewer fields are
			// skipped.
			String[] p = line.trim().split("\\s+", 4);
			if (p.length < 4)
				continue;
			if (p[0].equals("int[]")) {
				List<Integer> vals = new ArrayList<>();
				for (String v : p[3].replaceAll("[{}\\s]", "").split(","))
					if (!v.isEmpty())
						vals.add(parseInt(v));
				// Arrays are compared by name and in order; a name missing from R.java counts as a
				// difference.
				List<Integer> mine = styleArrays.get(p[2]);
				if (!vals.equals(mine))
					diffs.add(line + "  <->  R.java " + (mine == null ? "missing" : hex(mine)));
				continue;
			}
			Integer mine = r.getOrDefault(p[1], Map.of()).get(p[2]);
			// mine is unboxed here, so the ids compare numerically.
			if (mine == null || mine != parseInt(p[3]))
				diffs.add(line + "  <->  R.java " + (mine == null ? "missing" : "0x" + Integer.toHexString(mine)));
		}
		diffs.forEach(d -> System.err.println("R.txt differs: " + d));
		if (!diffs.isEmpty()) {
			System.err.println("ResGen: " + diffs.size() + " R.txt entries differ from R.java");
			System.exit(1);
		}
		// Counts every line read, including skipped ones.
		return lines.size();
	}

	static String hex(List<Integer> vals) {
		return vals.stream().map(v -> "0x" + Integer.toHexString(v)).toList().toString();
	}
}
