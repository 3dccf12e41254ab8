/*
 * Checks that schema.sql builds a working database on MariaDB and covers the SQL the program uses.
 * Before any test runs, the script is loaded into a freshly created latin1 database over one
 * static connection, and that database is dropped after the last test. One test scans every string
 * literal under src/main/java for table names and compares them with information_schema, leaving
 * out tables the code creates itself. The other two tests read seeded rows: the first user, as the
 * login query selects it, and a company's state and city with accented text.
 */
package Schema;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Loads schema.sql into an empty database, statement by statement as the start does, and checks it
 * against the tables the program's SQL names.
 */
class SchemaTest {

    /**
     * Dropped and recreated on each run, so every test starts from the script alone; it is dropped
     * again in fecha.
     */
    private static final String BANCO = "lc_test_schema";
    private static Connection con;

    @BeforeAll
    static void carregaSchema() throws Exception {
        // The URL names no database, so the same connection can drop and create the test database
        // before selecting it.
        con = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "lc", "lc");
        try (Statement st = con.createStatement()) {
            st.execute("drop database if exists " + BANCO);
            // Accented text passes through this latin1 charset on the way in and out, which
            // textoPortuguesVoltaIgual checks.
            st.execute("create database " + BANCO + " default character set latin1 collate latin1_swedish_ci");
            // Selects the new database for the session, so the unqualified table names in
            // schema.sql are created inside it.
            st.execute("use " + BANCO);
        }
        try (InputStream in = SchemaTest.class.getResourceAsStream("/sql/schema.sql");
                BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                Statement st = con.createStatement()) {
            StringBuilder sql = new StringBuilder();
            String linha;
            while ((linha = br.readLine()) != null) {
                // Blank lines and "--" lines are skipped only between statements. Inside a
                // statement they are kept, and a "--" line ending with ';' between statements is
                // dropped before the end test can run it.
                if (sql.length() == 0 && (linha.trim().isEmpty() || linha.trim().startsWith("--"))) {
                    continue;
                }
                sql.append(linha).append('\n');
                // A statement ends only at a line whose trimmed text ends in ';'. For example,
                // "create table t (" followed by "id int);" runs as one statement, while a ';' in
                // the middle of a line does not split it.
                if (linha.trim().endsWith(";")) {
                    st.execute(sql.toString());
                    sql.setLength(0);
                }
            }
            // Any text still buffered after the last line means the final statement never reached
            // a closing ';' and was never executed.
            assertEquals("", sql.toString().trim(), "statement without ';' at the end of the file");
        }
    }

    @AfterAll
    static void fecha() throws Exception {
        try (Statement st = con.createStatement()) {
            st.execute("drop database if exists " + BANCO);
        }
        con.close();
    }

    @Test
    void todaTabelaQueOCodigoNomeiaExiste() throws Exception {
        // Matches double-quoted Java literals that allow backslash escapes and do not cross a
        // line; group 1 is the literal's content. Each literal is scanned on its own, so a keyword
        // and its table name count only if both are in the same literal.
        Pattern literal = Pattern.compile("\"((?:[^\"\\\\\\n]|\\\\.)*)\"");
        // Takes the identifier after FROM, JOIN, INTO or UPDATE, with optional backticks. It must
        // be followed by whitespace, ';', ',', ')' or the end of the literal. For example, "select
        // * from produto where" yields produto, but "from " + variable yields nothing.
        Pattern tabela = Pattern.compile("(?i)\\b(?:from|join|into|update)\\s+`?([A-Za-z_][A-Za-z0-9_]*)`?(?=[\\s;,)]|$)");
        // Tables the code creates at runtime, temporary or not, are collected so they can be left
        // out of the check against schema.sql.
        Pattern criada = Pattern.compile("(?i)create\\s+(?:temporary\\s+)?table\\s+(?:if\\s+not\\s+exists\\s+)?`?([A-Za-z_][A-Za-z0-9_]*)");
        Set<String> nomeadas = new TreeSet<>();
        Set<String> criadas = new TreeSet<>();
        try (Stream<Path> fontes = Files.walk(Paths.get("src/main/java"))) {
            for (Path p : (Iterable<Path>) fontes.filter(f -> f.toString().endsWith(".java"))::iterator) {
                Matcher m = literal.matcher(Files.readString(p, StandardCharsets.UTF_8));
                while (m.find()) {
                    Matcher t = tabela.matcher(m.group(1));
                    while (t.find()) {
                        // Names are lowercased here and at the information_schema side, so the
                        // comparison ignores case.
                        nomeadas.add(t.group(1).toLowerCase());
                    }
                    Matcher c = criada.matcher(m.group(1));
                    while (c.find()) {
                        criadas.add(c.group(1).toLowerCase());
                    }
                }
            }
        }
        // Runtime-created tables are removed before comparison, because schema.sql does not have
        // to contain them.
        nomeadas.removeAll(criadas);
        Set<String> existentes = new TreeSet<>();
        try (Statement st = con.createStatement();
                ResultSet rs = st.executeQuery("select table_name from information_schema.tables where table_schema = '" + BANCO + "'")) {
            while (rs.next()) {
                existentes.add(rs.getString(1).toLowerCase());
            }
        }
        nomeadas.removeAll(existentes);
        // Requires the loaded schema to hold more than 200 tables, apart from what the source
        // happens to name.
        assertTrue(existentes.size() > 200);
        // The failure message shows the names that are left, which are the referenced tables the
        // script lacks.
        assertEquals(new TreeSet<>(), nomeadas, "tables the code names that schema.sql lacks");
    }

    @Test
    void primeiroUsuarioEntraComASenhaGravadaEmTextoComoOLoginCompara() throws Exception {
        try (Statement st = con.createStatement();
                ResultSet rs = st.executeQuery("select id from usuario where login = 'ADMIN' and senha = 'ADMIN' and (status is null or status <> 'DEMITIDO')")) {
            assertTrue(rs.next());
            assertEquals(1, rs.getInt("id"));
        }
    }

    @Test
    void textoPortuguesVoltaIgual() throws Exception {
        try (Statement st = con.createStatement()) {
            st.execute("insert into cidades (iduf, codigocidade, nome) values ('35', '9999999', 'Conceição do Pará')");
            try (ResultSet rs = st.executeQuery("select nome from cidades where codigocidade = '9999999'")) {
                rs.next();
                assertEquals("Conceição do Pará", rs.getString("nome"));
            }
            // Relies on seeded company 1 pointing to a state and a city. The extra join condition
            // c.iduf = e.iduf only matches a city that belongs to that state.
            try (ResultSet rs = st.executeQuery("select e.uf, c.nome from empresa emp inner join estados e on emp.id_estados = e.id inner join cidades c on emp.id_cidades = c.id and c.iduf = e.iduf where emp.id = 1")) {
                rs.next();
                assertEquals("SP", rs.getString("uf"));
                assertEquals("São Paulo", rs.getString("nome"));
            }
        }
    }
}
