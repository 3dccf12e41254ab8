/*
 * Prints Java source snippets for a DAO to standard output, built from the column list that the
 * MySQL desc command returns for one fixed table. gerar walks the same result set several times
 * and rewinds it between passes. It prints field declarations, constructor defaults, an insert
 * with its parameter bindings, an update with its bindings, and the lines that copy a result row
 * into the object. Each column's Java type is picked by substring tests on its SQL type.
 * gerarMapaTabela builds a multi-row insert text from information_schema instead, and main runs
 * gerar.
 */
package Util;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GeradorDao extends GenericDAO {

    public GeradorDao() {
    }

    public void gerar() {
        try {
            // Funcoes.getRedeTxt runs before any connection is opened.
            Funcoes.getRedeTxt();
            // obj names the variable used in the printed getter and setter calls; tabela is the
            // table that is described and named in the printed SQL.
            String obj = "mdfeEvento";
            String tabela = "mdfeevento".toLowerCase();

            // Each row of the desc result describes one column, and the passes below read it
            // through its field and type labels.
            PreparedStatement prepareStatement = new GenericDAO().getConnection().prepareStatement("desc " + tabela);
            ResultSet rs = prepareStatement.executeQuery();
            String contrutor = "";
            while (rs.next()) {
                String tipo = "";
                // The tests run in order and a later match replaces an earlier one: tinyint maps
                // to int, and datetime maps to String because it contains date. A type matching
                // none of them, such as decimal, leaves tipo empty.
                if (rs.getString("type").contains("int")) {
                    tipo = "int";
                }
                if (rs.getString("type").contains("varchar")
                        || rs.getString("type").contains("date")
                        || rs.getString("type").contains("longtext")
                        || rs.getString("type").contains("timestamp")) {
                    tipo = "String";
                }
                if (rs.getString("type").contains("double")) {
                    tipo = "double";
                }
                System.out.println("private " + tipo + " " + rs.getString("field") + ";");
            }
            System.out.println("---------------------------------------contrutor -----------------");
            // Rewinds so the next pass sees every column again; this and the later first and
            // beforeFirst calls need the driver to let the result set move backwards.
            rs.beforeFirst();
            while (rs.next()) {
                if (rs.getString("type").contains("int")
                        || rs.getString("type").contains("double")) {
                    // Numeric columns default to the text 0 and text-like ones to null, which
                    // concatenation prints as the word null, e.g. nome = null ;.
                    contrutor = "0";
                }
                if (rs.getString("type").contains("varchar")
                        || rs.getString("type").contains("date")
                        || rs.getString("type").contains("longtext")
                        || rs.getString("type").contains("timestamp")) {
                    contrutor = null;
                }
                System.out.println(rs.getString("field") + " = " + contrutor + " ;");
            }
            // Positioning on the first row makes the next loop start at the second column, so the
            // insert leaves out the first column; columns id, nome and valor give (nome,valor)
            // values ( ?, ?).
            rs.first();
            System.out.println("---------------------------------------- insert ----------------------------");
            int x = 0;
            String linha = "(";
            while (rs.next()) {
                linha += rs.getString("field") + ",";
                x++;
            }
            // Drops the trailing comma that the loop leaves after the last column.
            linha = linha.substring(0, linha.length() - 1);
            linha = linha + ") values (";

            for (int i = 1; i <= x; i++) {
                linha = linha + " ?,";
            }
            linha = linha.substring(0, linha.length() - 1);
            linha = linha + ")";
            System.out.println("PreparedStatement stmt;");
            System.out.println("stmt = getConnection().prepareStatement(\"insert into " + tabela + " " + linha + ";\");");
            rs.first();
            int ii = 0;
            while (rs.next()) {
                String tipo = "";
                if (rs.getString("type").contains("int")) {
                    tipo = "Int";
                }
                if (rs.getString("type").contains("varchar")
                        || rs.getString("type").contains("date")
                        || rs.getString("type").contains("longtext")
                        || rs.getString("type").contains("timestamp")) {
                    tipo = "String";
                }
                if (rs.getString("type").contains("double")) {
                    tipo = "Double";
                }
                // The pre-increment numbers parameters from 1, as JDBC expects. The getter name
                // capitalises the first letter of the column, so valor becomes
                // mdfeEvento.getValor().
                System.out.println("stmt.set" + tipo + "(" + ++ii + "," + obj + ".get" + rs.getString("field").substring(0, 1).toUpperCase()
                        + rs.getString("field").substring(1, rs.getString("field").length()) + "());");
            }
            System.out.println("stmt.execute();\n"
                    + "stmt.close();\n");

            System.out.println("--------------- UPdate -------------------------");
            // The first column is taken as the key: it forms the where clause and is left out of
            // the set list, giving for example update mdfeevento set nome = ?,valor = ? where id =
            // ?;.
            rs.beforeFirst();
            rs.next();
            String id = " where " + rs.getString("field") + " = ?;";
            linha = "";
            while (rs.next()) {
                linha += rs.getString("field") + " = ?,";
            }
            linha = linha.substring(0, linha.length() - 1);
            linha = linha + id;
            System.out.println("PreparedStatement stmt;");
            System.out.println("stmt = getConnection().prepareStatement(\"update " + tabela + " set " + linha + "\");");
            ii = 0;

            // == > A primeira coluna (PK) vai por ultimo no statement, pois o where e seu parametro ficam no final do update
            rs.first();

            while (rs.next()) {
                String tipo = "";
                if (rs.getString("type").contains("int")) {
                    tipo = "Int";
                }
                if (rs.getString("type").contains("varchar")
                        || rs.getString("type").contains("date")
                        || rs.getString("type").contains("longtext")
                        || rs.getString("type").contains("timestamp")) {
                    tipo = "String";
                }
                if (rs.getString("type").contains("double")) {
                    tipo = "Double";
                }
                System.out.println("stmt.set" + tipo + "(" + ++ii + "," + obj + ".get" + rs.getString("field").substring(0, 1).toUpperCase()
                        + rs.getString("field").substring(1, rs.getString("field").length()) + "());");
            }
            // The key column is bound after the others so that its index matches the final
            // placeholder in the where clause, e.g. 3 when two columns precede it.
            rs.beforeFirst();
            if (rs.next()) {
                String tipo = "";
                if (rs.getString("type").contains("int")) {
                    tipo = "Int";
                }
                if (rs.getString("type").contains("varchar")
                        || rs.getString("type").contains("date")
                        || rs.getString("type").contains("longtext")
                        || rs.getString("type").contains("timestamp")) {
                    tipo = "String";
                }
                if (rs.getString("type").contains("double")) {
                    tipo = "Double";
                }
                System.out.println("stmt.set" + tipo + "(" + ++ii + "," + obj + ".get" + rs.getString("field").substring(0, 1).toUpperCase()
                        + rs.getString("field").substring(1, rs.getString("field").length()) + "());");
            }
            System.out.println("stmt.execute();\n"
                    + "stmt.close();\n");
            System.out.println(" ---------------------- getObjeto -----------------------");

            // This pass includes the first column and prints one setter per column fed from the
            // matching rs getter, e.g. mdfeEvento.setValor(rs.getDouble("valor"));.
            rs.beforeFirst();
            linha = "";
            while (rs.next()) {
                String tipo = "";
                if (rs.getString("type").contains("int")) {
                    tipo = "Int";
                }
                if (rs.getString("type").contains("varchar")
                        || rs.getString("type").contains("date")
                        || rs.getString("type").contains("longtext")
                        || rs.getString("type").contains("timestamp")) {
                    tipo = "String";
                }
                if (rs.getString("type").contains("double")) {
                    tipo = "Double";
                }
                System.out.println(obj + ".set" + rs.getString("field").substring(0, 1).toUpperCase()
                        + rs.getString("field").substring(1, rs.getString("field").length())
                        + "(rs.get" + tipo + "(\"" + rs.getString("field") + "\"));");
            }
            System.out.println(linha);
        } catch (Exception ex) {
            Logger.getLogger(GeradorDao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reads every column of one fixed schema from information_schema and prints, without executing
     * it, an insert text for lc_sistemas_mapa_tabela. Each row carries a fixed versao value and a
     * default of 0.000 for double columns, empty otherwise.
     */
    private void gerarMapaTabela() {
        try {
            Funcoes.getRedeTxt();

            ResultSet rs = new GenericDAO().pesquisar("SELECT table_name,column_name,column_type FROM `information_schema`.`COLUMNS` C where  table_schema = 'lc_novo' ");
            String sql = "insert into lc_sistemas_mapa_tabela (tabela,coluna,tipo,versao,valor_padrao) values ";
            String valor_padrao = "";
            while (rs.next()) {
                valor_padrao = "";
                if (rs.getString("column_type").contains("double")) {
                    valor_padrao = "0.000";
                }
                // Appends one parenthesised row per column, built by concatenating the column data
                // into the SQL text.
                sql = sql + ",('" + rs.getString("table_name") + "','" + rs.getString("column_name") + "','" + rs.getString("column_type") + "', '312','" + valor_padrao + "')";
            }
            System.out.println(sql);
        } catch (Exception ex) {
            Logger.getLogger(GeradorDao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Runs only gerar, for the table fixed inside it.
     */
    public static void main(String[] args) {
        new GeradorDao().gerar();

    }

}
