package Backup;

import CyroDor.CyroDor_2;

import Inicializacao.Inicializacao;

import Util.Funcoes;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Backup_2 {

    /**
     * The database and session must be started before iniciaBackUp, because the dump file name
     * uses the company returned by CyroDor_2.getEmpresaSistema().
     */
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
        Runtime tuR = Runtime.getRuntime();
        File filePastaBack = new File("C:\\LC sistemas - Softhouse\\backup");
        filePastaBack.mkdirs();

        File file = new File("C:\\WINDOWS\\AAAAAA.bat");
        FileWriter arquivo = new FileWriter(file);
        StringBuilder de = new StringBuilder();
        // The dump file name is the company's fantasy name plus the local date and time. Spaces
        // become "_" and "/" and ":" are removed, so the name is valid on Windows.
        String nome = (CyroDor_2.getEmpresaSistema().getFantasia()
            + "_" + Funcoes.getDataHoraPCBrasil()).replace(" ", "_").replace("/", "").replaceAll(":", "");
        de.append("cmd /c mysqldump -u root -pSENHA_DO_BANCO lc_sistemas > \"C:\\LC sistemas - Softhouse\\backup\\").
            append(nome).append(".sql\"\n");

        arquivo.write(de.toString());
        arquivo.close();

        file.createNewFile();
        Process processo1 = tuR.exec(file.getPath());
        //CMD
        retornoCMD(processo1);
        processo1.destroy();
        //Deleta batch
        file.delete();
    }

    public void retornoCMD(Process processo) throws Exception {
        StringBuilder sb = new StringBuilder();
        //le toda a saida padrao do processo
        if (processo != null) {
            InputStream is = processo.getInputStream();
            byte[] b = new byte[8];

            while (is.read(b) != -1) {
                sb.append(new String(b, "UTF8"));
            }
        }
        processo.destroy();
    }
}
