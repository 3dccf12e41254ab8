package Pdv;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Gives the sales tests a fresh database of their own: drops it, creates it, runs schema.sql
 * statement by statement (as the start does) and points the session's connection at it.
 */
public class BancoTeste {

    public static void cria(String banco) throws Exception {
        CyroDor_2.getConexaoConfig().setBanco(banco);
        GenericDAO dao = new GenericDAO();
        dao.executarSql("drop database if exists " + banco);
        dao.executarSql("create database " + banco);
        dao.executarSql("use " + banco);
        try (InputStream in = BancoTeste.class.getResourceAsStream("/sql/schema.sql");
                BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder sql = new StringBuilder();
            String linha;
            while ((linha = br.readLine()) != null) {
                if (sql.length() == 0 && (linha.trim().isEmpty() || linha.trim().startsWith("--"))) {
                    continue;
                }
                sql.append(linha).append('\n');
                if (linha.trim().endsWith(";")) {
                    dao.executarSql(sql.toString());
                    sql.setLength(0);
                }
            }
        }
    }
}
