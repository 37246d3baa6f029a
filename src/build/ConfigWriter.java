/*
 * Converts each tab-separated text table named in TABLES into a Java-serialized table object. main
 * walks TABLES in insertion order, loads each table class by name, and passes it with its text
 * file to read. read fills one row object per line by reflection and sets the list as the table's
 * records. The header line fixes which field each column sets, and every later row must have
 * exactly that many values. Any bad line throws an IOException naming the file and the line, and
 * that ends the run; tables already written stay on disk.
 */
import com.dalsaro.core.config.BYDataTable;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Build tool, not app code: turns the readable config tables into the serialized tables that
 * ConfigRepository reads from configs/<Name>.
 *
 * Usage: java -cp target/classes src/build/ConfigWriter.java <in dir> <out dir>
 *
 * <in dir>/<Name>.txt holds one table: a header line naming the row class's private fields, then
 * one row per line, values separated by a tab. Lines starting with # are comments. Rows must carry
 * ids 1..N in order, since getById looks at index id-1 first.
 */
public class ConfigWriter {

    /** Table name, as ConfigRepository loads it, to its table class. */
    static final Map<String, String> TABLES = new LinkedHashMap<>();

    static {
        // c and g are only package prefixes. Each entry's value is a full class name passed to
        // Class.forName, so those classes must be on the classpath given to the tool.
        String c = "com.velsavan.zenlatec.config.";
        String g = "com.velsavan.zenlatec.game.";
        TABLES.put("DailyRewardCf", c + "dailyReward.DailyRewardCf");
        TABLES.put("NinePatchCf", c + "ninePatch.NinePatchCf");
        TABLES.put("ChapterCf", c + "chapter.ChapterCf");
        TABLES.put("ChapterPreviewCf", c + "chapterPreview.ChapterPreviewCf");
        TABLES.put("LanguageCf", c + "lang.LanguageCf");
        TABLES.put("GameCf", c + "game.GameCf");
        TABLES.put("SylaVioGroupCf", g + "sylaVio.config.levelGroup.SylaVioGroupCf");
        TABLES.put("SylaVioLevelCf", g + "sylaVio.config.level.SylaVioLevelCf");
        TABLES.put("PipeGroupCf", g + "pipe.config.levelGroup.PipeGroupCf");
        TABLES.put("PipeLevelCf", g + "pipe.config.level.PipeLevelCf");
        TABLES.put("PlumberLevelCf", g + "plumber.config.level.PlumberLevelCf");
        TABLES.put("PlumberGroupCf", g + "plumber.config.levelGroup.PlumberGroupCf");
        TABLES.put("SolmeVel_LevelCf", g + "match.config.level.SolmeVel_LevelCf");
        TABLES.put("SolmeVel_LevelNumberCf", g + "match.config.levelNumber.SolmeVel_LevelNumberCf");
        TABLES.put("SolmeVel_LevelSquareCf", g + "match.config.levelSquare.SolmeVel_LevelSquareCf");
        TABLES.put("SolmeVel_LevelTriangleCf", g + "match.config.levelTriangle.SolmeVel_LevelTriangleCf");
    }

    public static void main(String[] args) throws Exception {
        Path in = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        // Creates the output directory and any missing parents; an existing directory is kept.
        Files.createDirectories(out);
        for (Map.Entry<String, String> table : TABLES.entrySet()) {
            Path file = in.resolve(table.getKey() + ".txt");
            // The output file takes the bare table name with no extension, e.g. <out dir>/GameCf.
            // An existing file is overwritten, and the stream is closed even when read throws.
            try (ObjectOutputStream stream = new ObjectOutputStream(Files.newOutputStream(out.resolve(table.getKey())))) {
                stream.writeObject(read(file, Class.forName(table.getValue())));
            }
        }
    }

    @SuppressWarnings("unchecked")
    static BYDataTable<Object> read(Path file, Class<?> tableClass) throws Exception {
        // The row class is the table's type argument, e.g. GameCf extends BYDataTable<GameCfR>.
        Class<?> rowClass = (Class<?>) ((ParameterizedType) tableClass.getGenericSuperclass()).getActualTypeArguments()[0];
        // Stays null until the first line that is neither empty nor a comment, which is taken as
        // the header.
        List<Field> fields = null;
        List<Object> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            // The limit -1 keeps trailing empty values: "3\tName\t" splits into three values, not
            // two, so an empty last column still matches the header count.
            String[] values = line.split("\t", -1);
            if (fields == null) {
                fields = new ArrayList<>();
                for (String name : values) {
                    // getDeclaredField finds only fields declared in the row class itself, not
                    // inherited ones; an unknown header name throws NoSuchFieldException.
                    Field field = rowClass.getDeclaredField(name);
                    field.setAccessible(true);
                    fields.add(field);
                }
                // A row field left out of the header would stay null or 0 in every row.
                long declared = Arrays.stream(rowClass.getDeclaredFields()).filter(f -> !Modifier.isStatic(f.getModifiers())).count();
                if (declared != fields.size()) throw error(file, line, declared + " fields expected");
                continue;
            }
            if (values.length != fields.size()) throw error(file, line, fields.size() + " values expected");
            // The row class needs a no-argument constructor.
            Object row = rowClass.getDeclaredConstructor().newInstance();
            for (int i = 0; i < values.length; i++) {
                Field field = fields.get(i);
                // Only int fields are parsed; every other field gets the column text unchanged, so
                // it has to be a String field. A value like "x" in an int column throws
                // NumberFormatException.
                field.set(row, field.getType() == int.class ? Integer.parseInt(values[i]) : values[i]);
                // rows.size() + 1 is the id this row must carry, so the third data row must have
                // id 3.
                if (field.getName().equals("id") && field.getInt(row) != rows.size() + 1) throw error(file, line, "id " + (rows.size() + 1) + " expected");
            }
            rows.add(row);
        }
        // The table class also needs a no-argument constructor. records is replaced by the
        // collected list, which is empty when the file has only a header.
        BYDataTable<Object> table = (BYDataTable<Object>) tableClass.getDeclaredConstructor().newInstance();
        table.records = rows;
        return table;
    }

    static IOException error(Path file, String line, String message) {
        return new IOException(file + ": " + message + ": " + line);
    }
}
