/*
 * Persists and loads configpdv rows through the connection inherited from GenericDAO, with one
 * insert, one update by id and two lookups that copy a matching row into a ConfigPdv. All four
 * methods share one order of 41 settings columns: company, cash register, pc, screen and emitter
 * options, printers, tef, scale and five device identifier columns. The writers bind these by
 * position and the readers fetch them by name, so a new column must be added to the insert, the
 * update and both reading loops. The no-argument lookup takes its filters from session state in
 * CyroDor_2, while the other lookup filters on a pc value the caller passes in. Each method
 * prepares its own statement and closes it before returning normally, and none of them commits or
 * opens a transaction itself.
 */
package Configuracao;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Declares no fields of its own, so every method works only through getConnection(); whether
 * successive calls share one connection is decided by the base class.
 */
public class ConfigPdvDao extends GenericDAO {

    /**
     * Writes a new row from every settings field of the given ConfigPdv and returns nothing. The
     * id column is not in the column list and configPdv.getId() is never read here, so the
     * statement supplies no id. A caller that needs the stored row's id can read it back
     * afterwards, for example with getConfigPDV(pc).
     */
    public void inseriConfigPDV(ConfigPdv configPdv) throws Exception {
        // The numbered placeholder comments tie each column to its parameter index: the k-th
        // column name, the k-th ? and setXxx(k, ...) below must all refer to the same field. For
        // example, column 24 is impressora_etiqueta_porta, so index 24 binds
        // getImpressora_etiqueta_porta(). Adding or removing a ? without shifting every later
        // index makes each following value land in the neighbouring column.
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into configpdv (id_empresa,"
                + "id_caixa,"
                + "pc,"
                + "pdv_abrir_tela_inicializacao,"
                + "pdv_tipo_emissor,"
                + "pdv_tipo_tela,"
                + "pdv_tipo_tela_nf,"
                + "ecf_modelo,"
                + "impressora_tipo,"
                + "impressora_porta,"
                + "impressora_modelo,"
                + "impressora_nfce_tipo,"
                + "impressora_nfce_porta,"
                + "impressora_nfce_modelo,"
                + "impressora_balcao_tipo,"
                + "impressora_balcao_porta,"
                + "impressora_balcao_modelo,"
                + "impressora_os_tipo,"
                + "impressora_os_porta,"
                + "impressora_os_modelo,"
                + "impressora_gourmet_tipo,"
                + "impressora_gourmet_porta,"
                + "impressora_gourmet_modelo,"
                + "impressora_etiqueta_porta,"
                + "impressora_etiqueta_modelo,"
                + "tef_ativar,"
                + "tef_tipo,"
                + "tef_req,"
                + "tef_resp,"
                + "balanca_marca,"
                + "balanca_modelo,"
                + "balanca_porta,"
                + "balanca_velocidade,"
                + "balanca_bits,"
                + "balanca_paridade,"
                + "balanca_modo,"
                + "dalterel_client_id,"
                + "mppoint_device_id,"
                + "allerio_token_pdv,"
                + "quasavan_serial_pos,"
                + "quasavan_tipo_card_pagamento"
                + ") values ("
                + " ?, "// 1 empresa
                + " ?, "// 2 caixa
                + " ?, "// 3 pc
                + " ?, "// 4 abrir tela
                + " ?, "// 5 tipo emissor
                + " ?, "// 6 pdv tipo tela
                + " ?, "// 7 pdv tipo tela nfce
                + " ?, "// 8 ecf modelo
                + " ?, "// 9 impressora tipo
                + " ?, "// 10 impressora porta
                + " ?, "// 11 impressora modelo
                + " ?, "// 12 impressora nfce tipo
                + " ?, "// 13 impressora nfce porta
                + " ?, "// 14 impressora nfce modelo
                + " ?, "// 15 impressora balcao tipo
                + " ?, "// 16 impressora balcao porta
                + " ?, "// 17 impressora balcao modelo
                + " ?, "// 18 impressora os tipo
                + " ?, "// 19 impressora os porta
                + " ?, "// 20 impressora os modelo
                + " ?, "// 21 impressora gourmet tipo
                + " ?, "// 22 impressora gourmet porta
                + " ?, "// 23 impressora gourmet modelo
                + " ?, "// 24 impressora etiqueta porta
                + " ?, "// 25 impressora etiqueta modelo
                + " ?, "// 26 tef ativar
                + " ?, "// 27 tef tipo
                + " ?, "// 28 tef req
                + " ?, "// 29 tef resp
                + " ?, "// 30 balanca marca
                + " ?, "// 31 balanca modelo
                + " ?, "// 32 balanca porta
                + " ?, "// 33 balanca velocidade
                + " ?, "// 34 balanca bits
                + " ?, "// 35 balanca paridade
                + " ?, "// 36 balanca modo
                + " ?,"// 37 dalterel clientId
                + " ?,"// 38 mppoint device_id
                + " ?," // 39 allerio token pdv
                + " ?," // 40 quasavan_serial_pos
                + " ?"// 41 quasavan_tipo_card_pagamento
                + ");");
        // Only indices 1 and 2 are bound as integers. Indices 3 to 41 all go through setString, so
        // settings such as the scale speed, bits and parity travel as text in whatever form the
        // ConfigPdv getters return.
        stmt.setInt(1, configPdv.getId_empresa());
        stmt.setInt(2, configPdv.getId_caixa());
        stmt.setString(3, configPdv.getPc());
        stmt.setString(4, configPdv.getPdv_abrir_tela_inicializacao());
        stmt.setString(5, configPdv.getPdv_tipo_emissor());
        stmt.setString(6, configPdv.getPdv_tipo_tela());
        stmt.setString(7, configPdv.getPdv_tipo_tela_nf());
        stmt.setString(8, configPdv.getEcf_modelo());
        stmt.setString(9, configPdv.getImpressora_tipo());
        stmt.setString(10, configPdv.getImpressora_porta());
        stmt.setString(11, configPdv.getImpressora_modelo());
        stmt.setString(12, configPdv.getImpressora_nfce_tipo());
        stmt.setString(13, configPdv.getImpressora_nfce_porta());
        stmt.setString(14, configPdv.getImpressora_nfce_modelo());
        stmt.setString(15, configPdv.getImpressora_balcao_tipo());
        stmt.setString(16, configPdv.getImpressora_balcao_porta());
        stmt.setString(17, configPdv.getImpressora_balcao_modelo());
        stmt.setString(18, configPdv.getImpressora_os_tipo());
        stmt.setString(19, configPdv.getImpressora_os_porta());
        stmt.setString(20, configPdv.getImpressora_os_modelo());
        stmt.setString(21, configPdv.getImpressora_gourmet_tipo());
        stmt.setString(22, configPdv.getImpressora_gourmet_porta());
        stmt.setString(23, configPdv.getImpressora_gourmet_modelo());
        stmt.setString(24, configPdv.getImpressora_etiqueta_porta());
        stmt.setString(25, configPdv.getImpressora_etiqueta_modelo());
        stmt.setString(26, configPdv.getTef_ativar());
        stmt.setString(27, configPdv.getTef_tipo());
        stmt.setString(28, configPdv.getTef_req());
        stmt.setString(29, configPdv.getTef_resp());
        stmt.setString(30, configPdv.getBalanca_marca());
        stmt.setString(31, configPdv.getBalanca_modelo());
        stmt.setString(32, configPdv.getBalanca_porta());
        stmt.setString(33, configPdv.getBalanca_velocidade());
        stmt.setString(34, configPdv.getBalanca_bits());
        stmt.setString(35, configPdv.getBalanca_paridade());
        stmt.setString(36, configPdv.getBalanca_modo());
        // The last five bindings, 37 to 41, follow the last five names of the column list in the
        // same order; swapping two of them stores each value under the other column without any
        // error.
        stmt.setString(37, configPdv.getDalterel_client_id());
        stmt.setString(38, configPdv.getMppoint_device_id());
        stmt.setString(39, configPdv.getAllerio_token_pdv());
        stmt.setString(40, configPdv.getQuasavan_serial_pos());
        stmt.setString(41, configPdv.getQuasavan_tipo_card_pagamento());
        // The boolean returned by execute() is not used; any database error surfaces as an
        // exception that the method's throws clause passes on to the caller.
        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites every settings column of the row whose id equals configPdv.getId(), including
     * id_empresa and pc, so whatever each field holds is written, even fields the caller never
     * set. The object should therefore be loaded in full, for example by a getConfigPDV call, and
     * then edited. The update count is not checked, so when no row has that id nothing changes and
     * the method still returns normally.
     */
    public void alteraConfigPDV(ConfigPdv configPdv) throws Exception {

        // The SET list keeps the insert's column order, so positions 1 to 41 mirror the insert's
        // bindings one for one and the where clause adds position 42.
        PreparedStatement stmt = this.getConnection().prepareStatement("update configpdv set "
                + "id_empresa = ?,"
                + "id_caixa = ?,"
                + "pc = ?,"
                + "pdv_abrir_tela_inicializacao = ?,"
                + "pdv_tipo_emissor = ?,"
                + "pdv_tipo_tela = ?,"
                + "pdv_tipo_tela_nf = ?,"
                + "ecf_modelo = ?,"
                + "impressora_tipo = ?,"
                + "impressora_porta = ?,"
                + "impressora_modelo = ?,"
                + "impressora_nfce_tipo = ?,"
                + "impressora_nfce_porta = ?,"
                + "impressora_nfce_modelo = ?,"
                + "impressora_balcao_tipo = ?,"
                + "impressora_balcao_porta = ?,"
                + "impressora_balcao_modelo = ?,"
                + "impressora_os_tipo = ?,"
                + "impressora_os_porta = ?,"
                + "impressora_os_modelo = ?,"
                + "impressora_gourmet_tipo = ?,"
                + "impressora_gourmet_porta = ?,"
                + "impressora_gourmet_modelo = ?,"
                + "impressora_etiqueta_porta = ?,"
                + "impressora_etiqueta_modelo = ?,"
                + "tef_ativar = ?,"
                + "tef_tipo = ?,"
                + "tef_req = ?,"
                + "tef_resp = ?,"
                + "balanca_marca = ?,"
                + "balanca_modelo = ?,"
                + "balanca_porta = ?,"
                + "balanca_velocidade = ?,"
                + "balanca_bits = ?,"
                + "balanca_paridade = ?,"
                + "balanca_modo = ?,"
                + "dalterel_client_id = ?,"
                + "mppoint_device_id = ?,"
                + "allerio_token_pdv = ?,"
                + "quasavan_serial_pos= ?,"
                + "quasavan_tipo_card_pagamento = ? where id = ?;");
        stmt.setInt(1, configPdv.getId_empresa());
        stmt.setInt(2, configPdv.getId_caixa());
        stmt.setString(3, configPdv.getPc());
        stmt.setString(4, configPdv.getPdv_abrir_tela_inicializacao());
        stmt.setString(5, configPdv.getPdv_tipo_emissor());
        stmt.setString(6, configPdv.getPdv_tipo_tela());
        stmt.setString(7, configPdv.getPdv_tipo_tela_nf());
        stmt.setString(8, configPdv.getEcf_modelo());
        stmt.setString(9, configPdv.getImpressora_tipo());
        stmt.setString(10, configPdv.getImpressora_porta());
        stmt.setString(11, configPdv.getImpressora_modelo());
        stmt.setString(12, configPdv.getImpressora_nfce_tipo());
        stmt.setString(13, configPdv.getImpressora_nfce_porta());
        stmt.setString(14, configPdv.getImpressora_nfce_modelo());
        stmt.setString(15, configPdv.getImpressora_balcao_tipo());
        stmt.setString(16, configPdv.getImpressora_balcao_porta());
        stmt.setString(17, configPdv.getImpressora_balcao_modelo());
        stmt.setString(18, configPdv.getImpressora_os_tipo());
        stmt.setString(19, configPdv.getImpressora_os_porta());
        stmt.setString(20, configPdv.getImpressora_os_modelo());
        stmt.setString(21, configPdv.getImpressora_gourmet_tipo());
        stmt.setString(22, configPdv.getImpressora_gourmet_porta());
        stmt.setString(23, configPdv.getImpressora_gourmet_modelo());
        stmt.setString(24, configPdv.getImpressora_etiqueta_porta());
        stmt.setString(25, configPdv.getImpressora_etiqueta_modelo());
        stmt.setString(26, configPdv.getTef_ativar());
        stmt.setString(27, configPdv.getTef_tipo());
        stmt.setString(28, configPdv.getTef_req());
        stmt.setString(29, configPdv.getTef_resp());
        stmt.setString(30, configPdv.getBalanca_marca());
        stmt.setString(31, configPdv.getBalanca_modelo());
        stmt.setString(32, configPdv.getBalanca_porta());
        stmt.setString(33, configPdv.getBalanca_velocidade());
        stmt.setString(34, configPdv.getBalanca_bits());
        stmt.setString(35, configPdv.getBalanca_paridade());
        stmt.setString(36, configPdv.getBalanca_modo());
        stmt.setString(37, configPdv.getDalterel_client_id());
        stmt.setString(38, configPdv.getMppoint_device_id());
        stmt.setString(39, configPdv.getAllerio_token_pdv());
        stmt.setString(40, configPdv.getQuasavan_serial_pos());
        stmt.setString(41, configPdv.getQuasavan_tipo_card_pagamento());

        // Bound last because its ? is the last one in the statement text. This id normally comes
        // from a lookup; an object built when no row matched still carries the starting id of a
        // new ConfigPdv, and the update targets that value.
        stmt.setInt(42, configPdv.getId());// where
        stmt.execute();

        stmt.close();
    }

    /**
     * Looks up the row by pc alone, across all companies. It always returns a ConfigPdv and never
     * null: when no row matches, the object comes back exactly as constructed. Callers must
     * therefore check a field such as the id or pc to detect a missing configuration.
     */
    public ConfigPdv getConfigPDV(String pc) throws Exception {
        ConfigPdv configPdv = new ConfigPdv();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from configpdv where pc = ?;");
        stmt.setString(1, pc);
        ResultSet rs = stmt.executeQuery();

        // Every matching row is copied onto the same object, so when several rows share one pc the
        // last row read wins. Without ORDER BY the database chooses that order: for example, rows
        // with ids 3 and 7 for the same pc yield a result holding either 3 or 7, and all other
        // fields come from that same row.
        while (rs.next()) {
            // Columns are read by name, so the order of these calls need not follow the insert.
            // The id read here is the value alteraConfigPDV later binds in its where clause.
            configPdv.setId(rs.getInt("id"));
            configPdv.setId_empresa(rs.getInt("id_empresa"));
            configPdv.setId_caixa(rs.getInt("id_caixa"));
            configPdv.setPc(rs.getString("pc"));
            configPdv.setPdv_abrir_tela_inicializacao(rs.getString("pdv_abrir_tela_inicializacao"));
            configPdv.setPdv_tipo_emissor(rs.getString("pdv_tipo_emissor"));
            configPdv.setPdv_tipo_tela(rs.getString("pdv_tipo_tela"));
            configPdv.setPdv_tipo_tela_nf(rs.getString("pdv_tipo_tela_nf"));
            configPdv.setEcf_modelo(rs.getString("ecf_modelo"));
            configPdv.setImpressora_tipo(rs.getString("impressora_tipo"));
            configPdv.setImpressora_porta(rs.getString("impressora_porta"));
            configPdv.setImpressora_modelo(rs.getString("impressora_modelo"));
            configPdv.setImpressora_nfce_tipo(rs.getString("impressora_nfce_tipo"));
            configPdv.setImpressora_nfce_porta(rs.getString("impressora_nfce_porta"));
            configPdv.setImpressora_nfce_modelo(rs.getString("impressora_nfce_modelo"));
            configPdv.setImpressora_balcao_tipo(rs.getString("impressora_balcao_tipo"));
            configPdv.setImpressora_balcao_porta(rs.getString("impressora_balcao_porta"));
            configPdv.setImpressora_balcao_modelo(rs.getString("impressora_balcao_modelo"));
            configPdv.setImpressora_os_tipo(rs.getString("impressora_os_tipo"));
            configPdv.setImpressora_os_porta(rs.getString("impressora_os_porta"));
            configPdv.setImpressora_os_modelo(rs.getString("impressora_os_modelo"));
            configPdv.setImpressora_gourmet_tipo(rs.getString("impressora_gourmet_tipo"));
            configPdv.setImpressora_gourmet_porta(rs.getString("impressora_gourmet_porta"));
            configPdv.setImpressora_gourmet_modelo(rs.getString("impressora_gourmet_modelo"));
            configPdv.setImpressora_etiqueta_porta(rs.getString("impressora_etiqueta_porta"));
            configPdv.setImpressora_etiqueta_modelo(rs.getString("impressora_etiqueta_modelo"));
            configPdv.setTef_ativar(rs.getString("tef_ativar"));
            configPdv.setTef_tipo(rs.getString("tef_tipo"));
            configPdv.setTef_req(rs.getString("tef_req"));
            configPdv.setTef_resp(rs.getString("tef_resp"));
            configPdv.setBalanca_marca(rs.getString("balanca_marca"));
            configPdv.setBalanca_modelo(rs.getString("balanca_modelo"));
            configPdv.setBalanca_porta(rs.getString("balanca_porta"));
            configPdv.setBalanca_velocidade(rs.getString("balanca_velocidade"));
            configPdv.setBalanca_bits(rs.getString("balanca_bits"));
            configPdv.setBalanca_paridade(rs.getString("balanca_paridade"));
            configPdv.setBalanca_modo(rs.getString("balanca_modo"));
            configPdv.setDalterel_client_id(rs.getString("dalterel_client_id"));
            configPdv.setMppoint_device_id(rs.getString("mppoint_device_id"));
            configPdv.setAllerio_token_pdv(rs.getString("allerio_token_pdv"));
            configPdv.setQuasavan_serial_pos(rs.getString("quasavan_serial_pos"));
            configPdv.setQuasavan_tipo_card_pagamento(rs.getString("quasavan_tipo_card_pagamento"));
        }
        // Closed only after the loop has copied every value into configPdv, because the getters on
        // rs need the result set open.
        rs.close();
        stmt.close();
        return configPdv;
    }
    
     /**
      * Session-scoped form of the lookup, with the same column mapping and the same behaviour on
      * zero or several rows as getConfigPDV(String). It returns only rows of the current company,
      * so a configuration stored for this pc under another company is not found.
      */
     public ConfigPdv getConfigPDV() throws Exception {
        ConfigPdv configPdv = new ConfigPdv();
        // Unlike the lookup by pc alone, this one narrows by both the company of the open session
        // and the session's pc identifier. Both come from CyroDor_2, so the session must
        // already hold a company and a pc before this is called. The company id is placed into the
        // SQL text, while the pc is bound as parameter 1.
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from configpdv where id_empresa  = '" + CyroDor_2.getEmpresaSistema().getId() + "' and pc = ?;");
        // The value compared with the pc column comes from CyroDor_2.getIDPC(). It must equal the
        // pc text stored for this machine by inseriConfigPDV or alteraConfigPDV; otherwise the
        // lookup returns the freshly constructed object.
        stmt.setString(1, CyroDor_2.getIDPC());
        ResultSet rs = stmt.executeQuery();

        // This loop repeats the mapping of getConfigPDV(String) line for line. A column added to
        // the table has to be copied here, in the other loop, and in both writers.
        while (rs.next()) {
            configPdv.setId(rs.getInt("id"));
            configPdv.setId_empresa(rs.getInt("id_empresa"));
            configPdv.setId_caixa(rs.getInt("id_caixa"));
            configPdv.setPc(rs.getString("pc"));
            configPdv.setPdv_abrir_tela_inicializacao(rs.getString("pdv_abrir_tela_inicializacao"));
            configPdv.setPdv_tipo_emissor(rs.getString("pdv_tipo_emissor"));
            configPdv.setPdv_tipo_tela(rs.getString("pdv_tipo_tela"));
            configPdv.setPdv_tipo_tela_nf(rs.getString("pdv_tipo_tela_nf"));
            configPdv.setEcf_modelo(rs.getString("ecf_modelo"));
            configPdv.setImpressora_tipo(rs.getString("impressora_tipo"));
            configPdv.setImpressora_porta(rs.getString("impressora_porta"));
            configPdv.setImpressora_modelo(rs.getString("impressora_modelo"));
            configPdv.setImpressora_nfce_tipo(rs.getString("impressora_nfce_tipo"));
            configPdv.setImpressora_nfce_porta(rs.getString("impressora_nfce_porta"));
            configPdv.setImpressora_nfce_modelo(rs.getString("impressora_nfce_modelo"));
            configPdv.setImpressora_balcao_tipo(rs.getString("impressora_balcao_tipo"));
            configPdv.setImpressora_balcao_porta(rs.getString("impressora_balcao_porta"));
            configPdv.setImpressora_balcao_modelo(rs.getString("impressora_balcao_modelo"));
            configPdv.setImpressora_os_tipo(rs.getString("impressora_os_tipo"));
            configPdv.setImpressora_os_porta(rs.getString("impressora_os_porta"));
            configPdv.setImpressora_os_modelo(rs.getString("impressora_os_modelo"));
            configPdv.setImpressora_gourmet_tipo(rs.getString("impressora_gourmet_tipo"));
            configPdv.setImpressora_gourmet_porta(rs.getString("impressora_gourmet_porta"));
            configPdv.setImpressora_gourmet_modelo(rs.getString("impressora_gourmet_modelo"));
            configPdv.setImpressora_etiqueta_porta(rs.getString("impressora_etiqueta_porta"));
            configPdv.setImpressora_etiqueta_modelo(rs.getString("impressora_etiqueta_modelo"));
            configPdv.setTef_ativar(rs.getString("tef_ativar"));
            configPdv.setTef_tipo(rs.getString("tef_tipo"));
            configPdv.setTef_req(rs.getString("tef_req"));
            configPdv.setTef_resp(rs.getString("tef_resp"));
            configPdv.setBalanca_marca(rs.getString("balanca_marca"));
            configPdv.setBalanca_modelo(rs.getString("balanca_modelo"));
            configPdv.setBalanca_porta(rs.getString("balanca_porta"));
            configPdv.setBalanca_velocidade(rs.getString("balanca_velocidade"));
            configPdv.setBalanca_bits(rs.getString("balanca_bits"));
            configPdv.setBalanca_paridade(rs.getString("balanca_paridade"));
            configPdv.setBalanca_modo(rs.getString("balanca_modo"));
            configPdv.setDalterel_client_id(rs.getString("dalterel_client_id"));
            configPdv.setMppoint_device_id(rs.getString("mppoint_device_id"));
            configPdv.setAllerio_token_pdv(rs.getString("allerio_token_pdv"));
            configPdv.setQuasavan_serial_pos(rs.getString("quasavan_serial_pos"));
            configPdv.setQuasavan_tipo_card_pagamento(rs.getString("quasavan_tipo_card_pagamento"));
        }
        rs.close();
        stmt.close();
        // Returned whether or not any row matched, just as in the lookup by pc, so the caller
        // tells the two outcomes apart by the fields it holds.
        return configPdv;
    }

}
