/*
 * Creates a MySQL dump of the configured database with mysqldump, writing a .sql file named from
 * the company's trade name and the current date-time into a fixed backup folder. main first runs
 * the setup calls, then iniciaBackUp builds and starts the process, and retornoCMD reads its
 * output to the end before it is destroyed.
 */
package Backup;

import Conecxao.ConexaoConfig;

import CyroDor.CyroDor_2;

import Inicializacao.Inicializacao;

import Util.Funcoes;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Backup_2 {

    public static void main(String[] args) {
        try {
            Funcoes.getRedeTxt();
            Inicializacao.iniciaBanco();
            Inicializacao.carregaSessao();
            new Backup_2().iniciaBackUp();
        } catch (Exception ex) {
            Logger.getLogger(Backup_2.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void iniciaBackUp() throws Exception {
        ConexaoConfig cfg = CyroDor_2.getConexaoConfig();
        File filePastaBack = new File("C:\\LC sistemas - Softhouse\\backup");
        // Creates any missing parent folders too, and if the folder already exists no exception is
        // thrown.
        filePastaBack.mkdirs();

        // Spaces become underscores and slashes and colons are dropped, so "A B" with "1/2 3:4"
        // gives "A_B_12_34".
        String nome = (CyroDor_2.getEmpresaSistema().getFantasia()
            + "_" + Funcoes.getDataHoraPCBrasil()).replace(" ", "_").replace("/", "").replaceAll(":", "");
        // connection settings of the program; the password reaches mysqldump only through its environment
        ProcessBuilder pb = new ProcessBuilder("mysqldump", "-h", cfg.getHost(), "-P", String.valueOf(cfg.getPorta()),
            "-u", cfg.getUsuario(), "--result-file=" + new File(filePastaBack, nome + ".sql").getPath(), cfg.getBanco());
        pb.environment().put("MYSQL_PWD", cfg.getSenha());
        // Merging stderr into stdout lets one read loop drain both streams.
        pb.redirectErrorStream(true);
        Process processo1 = pb.start();
        //CMD
        retornoCMD(processo1);
        processo1.destroy();
    }

    public void retornoCMD(Process processo) throws Exception {
        StringBuilder sb = new StringBuilder();
        //le toda a saida padrao do processo
        if (processo != null) {
            InputStream is = processo.getInputStream();
            byte[] b = new byte[8];

            // The loop ends only at end of stream, once mysqldump closes its output.
            while (is.read(b) != -1) {
                sb.append(new String(b, "UTF8"));
            }
        }
        processo.destroy();
    }
}
