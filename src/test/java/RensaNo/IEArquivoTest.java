package RensaNo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static CyroDor.SessaoTeste.numero;
import static CyroDor.SessaoTeste.sql;
import static Estoque.EstoqueTeste.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Export of the product, stock and client tables to the exchange XML and import of that file
 * back (IEDao writes the rows with their ids). JAXB reads Empresa_2 too (the web export lists the
 * companies), so it needs Empresa_2's ImageIcon property kept out of the XML (@XmlTransient).
 */
class IEArquivoTest {

    @BeforeAll
    static void sessao() throws Exception {
        abre("lc_test_rensano");
        saldoInicial(LOJA, ARROZ, 12);
        saldoInicial(LOJA, QUEIJO, 3.5);
    }

    @Test
    void exportaEImportaDeVolta() throws Exception {
        File pasta = Files.createTempDirectory("h9ie").toFile();
        new IEArquivo().exportar(pasta.getPath(), true, true, true, false, false);
        File[] arquivos = pasta.listFiles((d, n) -> n.endsWith("_exportacao.xml"));
        // The folder is new, so exactly one export file is there.
        assertEquals(1, arquivos.length);

        // Changed after the export, so the import must bring back the name and the balances.
        sql("update produto set nome = 'APAGADO' where id = ?", ARROZ);
        sql("delete from estoquesaldo");

        IEArquivo ie = new IEArquivo();
        ie.lerArquivoXml(arquivos[0].getPath(), null);
        ie.importar();
        assertEquals(1, numero("select count(*) from produto where id = ? and nome = 'ARROZ TIPO 1 5KG'", ARROZ));
        // Balances return to 12 and 3.5 although the balance table was emptied.
        assertEquals(12, saldo(1, LOJA, ARROZ), 0.0001);
        assertEquals(3.5, saldo(1, LOJA, QUEIJO), 0.0001);
        // The import replaces the suppliers with those of its file, and supplier 3 must be among
        // them.
        assertEquals(1, numero("select count(*) from fornecedor where id = 3"));
    }

    @Test
    void exportaCodigosDaCidadeEDoEstadoDoFornecedor() throws Exception {
        // insert ignore, so a row 4 left by an earlier run does not fail the insert.
        sql("insert ignore into fornecedor (id,nome,razao_social,cnpj_cpf,id_estado,id_cidade,tipo_fornecedor,ativo) values (4,'ATACADO BELEM','ATACADO BELEM LTDA','11.222.333/0001-81',5,5,'ATACADISTA','1')");
        File pasta = Files.createTempDirectory("h9ie").toFile();
        try {
            new IEArquivo().exportar(pasta.getPath(), true, false, false, false, false);
        } finally {
            // the import of the other case replaces the suppliers with those of its file
            sql("delete from fornecedor where id = 4");
        }
        File[] arquivos = pasta.listFiles((d, n) -> n.endsWith("_exportacao.xml"));
        // Read as ISO-8859-1; the tags checked are plain ASCII in either encoding.
        String xml = new String(Files.readAllBytes(arquivos[0].toPath()), StandardCharsets.ISO_8859_1);
        // The export writes the supplier's city and state by their codes, not by the id 5 stored
        // in the row.
        assertTrue(xml.contains("<cidade_codigocidade>1501402</cidade_codigocidade>"));
        assertTrue(xml.contains("<estado_iduf>15</estado_iduf>"));
    }
}
